// Stand-in for a Firebase Crashlytics internal under its compiled name (S4.b_2; Crashlytics is not
// available here): a source of breadcrumbs, which hands each one to the handler registered last.
package S4

@Suppress("ClassName")
interface b_2 {
    fun a(handler: U4.p_2?)
}
