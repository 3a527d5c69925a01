package callback;

/** Hears that a seat option was picked: the option, the seat position, the user and the user's name. */
public interface ChangedListener {
    void onOptionChecked(Object option, Number position, Object uid, Object name);
}
