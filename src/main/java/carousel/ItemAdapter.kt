package carousel

import app.adapter.BaseBindingAdapter

/** The rows of an auto-scrolling carousel; ItemHolder holds its views and its scroll task. */
class ItemAdapter : BaseBindingAdapter()
