package app.render

/** An option a renderer is made with. */
interface RenderOption
