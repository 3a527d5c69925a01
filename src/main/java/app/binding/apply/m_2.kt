package app.binding.apply

@Suppress("ClassName")
interface m_2
