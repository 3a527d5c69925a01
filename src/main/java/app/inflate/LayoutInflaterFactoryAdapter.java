/*
 * Lets a LayoutInflaterDelegate act as a LayoutInflater.Factory: each view-creation callback is
 * forwarded unchanged to the delegate's createView, and its result goes straight back to the
 * inflater.
 */
package app.inflate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.inflater.LayoutInflaterDelegate;

public final class LayoutInflaterFactoryAdapter implements LayoutInflater.Factory {

    public final LayoutInflaterDelegate delegate;

    public LayoutInflaterFactoryAdapter(LayoutInflaterDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return delegate.createView(name, context, attrs);
    }
}
