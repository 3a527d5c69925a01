package app.listener;

/** Hands out a component that may be made only when first asked for (a provider). */
public interface NativeComponent {
    Object get();
}
