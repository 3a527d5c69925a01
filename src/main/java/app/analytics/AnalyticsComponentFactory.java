/*
 * Supplies a shared instance whose create call hands the given container to the analytics
 * connector registrar's component lambda and returns whatever that builds.
 */
package app.analytics;

import app.dispatch2.DalvoTecItemBinding;

import components.QualifiedProvider;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class AnalyticsComponentFactory implements QualifiedProvider {
    public static final AnalyticsComponentFactory INSTANCE = new AnalyticsComponentFactory();

    @Override
    public final Object create(DalvoTecItemBinding container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
