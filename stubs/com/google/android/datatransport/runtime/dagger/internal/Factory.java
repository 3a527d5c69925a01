// Stand-in for Google's data transport runtime (com.google.android.datatransport, part of the
// firebase/gms measurement stand-ins): a dagger factory is a provider of its value.
package com.google.android.datatransport.runtime.dagger.internal;

public interface Factory<T> extends javax.inject.Provider<T> {
}
