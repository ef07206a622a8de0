/*
 * Returns the registrar's components, rebuilding each one that has a non-null name around a
 * TracingFactory. That factory runs the original one inside an Android trace section named after
 * the component. Unnamed components pass through unchanged, and list order is kept.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import d4.b_2;
import d4.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factory of every named component so that creating it is traced.
 */
public final class TracingRegistrar implements f_2 {

	@Override
	public final List<b_2<?>> a(ComponentRegistrar registrar) {
		List<b_2<?>> traced = new ArrayList<>();
		for (b_2<?> component : registrar.getComponents()) {
			String name = component.a;
			if (name != null) {
				TracingFactory factory = new TracingFactory(name, component);
				// Every other constructor argument is copied from the original component, so only
				// the sixth argument changes, to the tracing wrapper.
				traced.add(
						new b_2<>(name, component.b, component.c, component.d, component.e, factory, component.g));
			} else {
				traced.add(component);
			}
		}
		return traced;
	}
}
