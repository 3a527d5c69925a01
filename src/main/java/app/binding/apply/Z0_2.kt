package app.binding.apply

@Suppress("ClassName")
interface Z0_2
