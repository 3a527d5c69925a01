package list

/** A list screen's controller; [loader] reloads its content. */
interface ListController {
    val loader: Loader

    interface Loader {
        fun reload()
    }
}
