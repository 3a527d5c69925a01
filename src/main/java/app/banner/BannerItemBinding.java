package app.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nw.nawa.voice.R;

public final class BannerItemBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.view.View bannerView;

    /** The page's picture (bannerView, under the name the room's activity banner uses). */
    public final android.view.View ivPicture;

    /** Which merged role this instance plays: -1 the view binding; 20 a result stream bound to a lifecycle. */
    public final int kind;
    private final Object source;
    private final Object disposer;

    public BannerItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View bannerView) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.ivPicture = bannerView;
        this.kind = -1;
        this.source = null;
        this.disposer = null;
    }

    /**
     * Kind 20: the stream source (an app.vap.LoginStore) bound to a lifecycle: disposer is the
     * LifecycleDisposer that names the lifecycle and the event on which the subscription is closed.
     */
    public BannerItemBinding(int kind, Object source, Object disposer, boolean unused) {
        this.rootView = null;
        this.bannerView = null;
        this.ivPicture = null;
        this.kind = kind;
        this.source = source;
        this.disposer = disposer;
    }

    /** Kind 20 for a lifecycle given directly: the subscription is closed when it reaches ON_DESTROY. */
    public static BannerItemBinding bound(Object source, androidx.lifecycle.Lifecycle lifecycle) {
        return new BannerItemBinding(20, source, lifecycle, false);
    }

    /**
     * Kind 20: subscribes to the source; each value goes to onNext, a failure to onError (each a
     * Qc.b_2, a Kotlin function or any object with a one-argument accept). The subscription is
     * closed when the disposer's lifecycle reaches its event; nothing is delivered after that.
     */
    public java.io.Closeable subscribe(Object onNext, Object onError) {
        if (kind != 20) throw new IllegalStateException("not a stream: kind " + kind);
        final boolean[] closed = {false};
        final java.io.Closeable handle = ((app.vap.LoginStore) source).subscribe(value -> {
            if (!closed[0]) deliver(onNext, value);
            return kotlin.Unit.INSTANCE;
        }, error -> {
            if (!closed[0]) deliver(onError, error);
            return kotlin.Unit.INSTANCE;
        });
        java.io.Closeable closer = () -> {
            closed[0] = true;
            handle.close();
        };
        bindToLifecycle(closer);
        return closer;
    }

    /** subscribe for Kotlin lambdas, so that each one takes its value (or the failure) as `it`. */
    public java.io.Closeable subscribe(kotlin.jvm.functions.Function1<Object, ?> onNext, kotlin.jvm.functions.Function1<? super Throwable, ?> onError) {
        return subscribe((Object) onNext, (Object) onError);
    }

    /** subscribe under the compiled name its callers use. */
    public java.io.Closeable t(Object onNext, Object onError) {
        return subscribe(onNext, onError);
    }

    /** Closes closer when the disposer's lifecycle (its public fields lifecycle and targetEvent) reaches the event. */
    private void bindToLifecycle(java.io.Closeable closer) {
        if (disposer == null) return;
        if (disposer instanceof androidx.lifecycle.Lifecycle) {
            closeOn((androidx.lifecycle.Lifecycle) disposer, androidx.lifecycle.Lifecycle.Event.ON_DESTROY, closer);
            return;
        }
        try {
            final androidx.lifecycle.Lifecycle lifecycle = (androidx.lifecycle.Lifecycle) disposer.getClass().getField("lifecycle").get(disposer);
            final androidx.lifecycle.Lifecycle.Event event = (androidx.lifecycle.Lifecycle.Event) disposer.getClass().getField("targetEvent").get(disposer);
            closeOn(lifecycle, event, closer);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("not a lifecycle disposer: " + disposer, e);
        }
    }

    private static void closeOn(androidx.lifecycle.Lifecycle lifecycle, androidx.lifecycle.Lifecycle.Event event, java.io.Closeable closer) {
        androidx.lifecycle.LifecycleEventObserver observer = new androidx.lifecycle.LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull androidx.lifecycle.LifecycleOwner owner, @NonNull androidx.lifecycle.Lifecycle.Event e) {
                    if (e == event) {
                        try {
                            closer.close();
                        } catch (java.io.IOException ignored) {
                            // closing a call does not fail
                        }
                        owner.getLifecycle().removeObserver(this);
                    }
                }
            };
        // A lifecycle takes observers on the main thread only; a request made on another thread (the heartbeat's
        // timer) is bound from the main thread.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            lifecycle.addObserver(observer);
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> lifecycle.addObserver(observer));
        }
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Object consumer, Object value) {
        if (consumer == null) return;
        if (consumer instanceof Qc.b_2) {
            // An answer whose data is null (the member leave's) reaches app.ui2.CallbackAdapter, whose accept takes no
            // null (it was written for streams that never hand one on), as Unit.
            ((Qc.b_2<Object>) consumer).accept(value == null && consumer instanceof app.ui2.CallbackAdapter ? kotlin.Unit.INSTANCE : value);
        } else if (consumer instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) consumer).invoke(value);
        } else {
            for (java.lang.reflect.Method m : consumer.getClass().getMethods()) {
                if (m.getName().equals("accept") && m.getParameterCount() == 1 && (value == null ? !m.getParameterTypes()[0].isPrimitive() : m.getParameterTypes()[0].isInstance(value))) {
                    try {
                        m.invoke(consumer, value);
                        return;
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                        throw new IllegalStateException(cause);
                    }
                }
            }
            throw new IllegalArgumentException("not a consumer: " + consumer);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of the layout; a missing one throws, naming its id. */
    @NonNull
    public static BannerItemBinding bind(@NonNull View rootView) {
        android.view.View bannerView = ViewBindings.findChildViewById(rootView, R.id.banner_view);
        if (bannerView == null) {
            throw missing(rootView, R.id.banner_view);
        }
        return new BannerItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bannerView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
