/*
 * Base for floating-view controllers: attach stores the container and takes config from its
 * helper, and the other hooks do nothing by default. config is lateinit, so subclasses must call
 * super.attach before reading it.
 */
package app.floating

import android.content.res.Configuration
import app.floating2.FxConfig
import com.petterp.floatingx.view.FxBasicContainerView

abstract class FxBaseController {
    internal var container: FxBasicContainerView? = null

    lateinit var config: FxConfig

    open fun attach(container: FxBasicContainerView) {
        this.container = container
        this.config = container.helper
    }

    open fun initLocation() {}

    open fun restoreLocation() {}

    open fun onConfigurationChanged(newConfig: Configuration) {}

    open fun onDetach() {}

}
