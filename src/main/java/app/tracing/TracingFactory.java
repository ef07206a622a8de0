package app.tracing;

import android.os.Trace;

import d4.b_2;
import d4.e_2;
import d4.w_2;

/** Runs the wrapped component's factory inside a trace section named after the component. */
public final class TracingFactory implements e_2 {

	public final String name;
	public final b_2 component;

	public TracingFactory(String name, b_2 component) {
		this.name = name;
		this.component = component;
	}

	@Override
	public final Object a(w_2 container) {
		String name = this.name;
		b_2 component = this.component;
		// endSection runs in finally so each beginSection stays paired even when the wrapped
		// factory throws.
		try {
			Trace.beginSection(name);
			return component.f.a(container);
		} finally {
			Trace.endSection();
		}
	}
}
