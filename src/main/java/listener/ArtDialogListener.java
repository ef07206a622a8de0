/*
 * A single-method callback interface, so it can be given as a lambda.
 */
package listener;

/**
 * Told by the My Art dialog when the user deleted the picture, so the list can reload.
 */
public interface ArtDialogListener {
    void onDelete();
}
