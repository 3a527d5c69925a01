/*
 * Builds an A_2 from a context, a value and an ordered set of entries. Any ServiceException from
 * the constructor is rethrown wrapped in a FactoryException.
 */
package app.bridge2;

import android.content.Context;

import com.google.android.gms.internal.measurement.A_2;

import java.util.LinkedHashSet;

import app.util4.FactoryException;
import app.util4.ServiceException;

public final class ServiceFactory {
	
	public static A_2 create(final Context context, final Object value, final LinkedHashSet entries) throws FactoryException {
		try {
			return new A_2(context, value, entries);
		} catch (ServiceException e) {
			throw new FactoryException(e);
		}
	}
	
}
