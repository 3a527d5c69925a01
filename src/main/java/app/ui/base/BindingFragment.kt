package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 带ViewBinding支持的基础Fragment类
 * 提供ViewBinding的创建和销毁能力
 */
abstract class BindingFragment<VB : ViewBinding> : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Reads outside that window see null.
     */
    @JvmField
    var binding: VB? = null

    /** The same binding under the names other pages read it by. */
    val viewBinding: VB? get() = binding
    val mViewBinding: VB? get() = binding
    

    /**
     * Builds the page's binding; subclasses override it or one of its other names below, and
     * return the binding of type VB.
     */
    open fun createBinding(inflater: LayoutInflater): ViewBinding = inflateBinding(inflater)

    open fun inflateBinding(inflater: LayoutInflater): ViewBinding = onBindView(inflater)

    open fun onBindView(inflater: LayoutInflater): ViewBinding =
        throw IllegalStateException("${javaClass.name} builds no binding")

    // Set-up hooks, run in this order at the end of onViewCreated: first the views, then the
    // listeners, then the event observers. Subclasses override the ones they need. onInitialized
    // runs once the page's own onViewCreated is over (onViewStateRestored), so it sees the panels
    // that the page builds there.
    open fun onInit() {}
    open fun initViews() {}
    open fun onInitialized() {}
    open fun bindListeners() {}
    open fun initListeners() {}
    open fun initListener() {}
    open fun setupListeners() {}
    open fun setupClickListeners() {}
    open fun bindClicks() {}
    open fun bindEvents() {}
    open fun onBindEvents() {}
    open fun observeEvents() {}
    open fun observeRegionChange() {}

    /** Runs after the set-up hooks when the page is re-created from a saved state. */
    open fun onRestoreState(savedInstanceState: Bundle) {}
    open fun restoreState(savedInstanceState: Bundle?) {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater) as VB
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInit()
        initViews()
        bindListeners()
        initListeners()
        initListener()
        setupListeners()
        setupClickListeners()
        bindClicks()
        bindEvents()
        onBindEvents()
        observeEvents()
        observeRegionChange()
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState)
            restoreState(savedInstanceState)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        onInitialized()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
