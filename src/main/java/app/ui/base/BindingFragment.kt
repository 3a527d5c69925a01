package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.ViewBinding

/**
 * 带ViewBinding支持的基础Fragment类
 * 提供ViewBinding的创建和销毁能力
 */
abstract class BindingFragment<VB : ViewBinding> : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Reads outside that window see null.
     */
    var binding: VB? = null
    

    abstract fun createBinding(inflater: LayoutInflater): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
