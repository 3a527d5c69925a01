package app.binding.apply

@Suppress("ClassName")
interface j0_2
