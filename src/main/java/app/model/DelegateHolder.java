/*
 * Immutable wrapper that holds one non-null Delegate, fixed at construction.
 */
package app.model;

import androidx.annotation.NonNull;

public final class DelegateHolder {
    @NonNull
    public final Delegate delegate;

    public DelegateHolder(@NonNull Delegate delegate) {
        this.delegate = delegate;
    }
}
