/*
 * Receives an int colour through a() and writes it both to the TextEditorActivity's selectedColor
 * field and to previewText. This keeps the stored colour and the preview in step.
 */
package listeners;

import com.pelratec.tamilbirthdayposter.Activity.TextEditorActivity;

import z6.c_2;

/**
 * Takes the colour chosen in the picker as the text editor's colour and shows it on the preview.
 */
public final class ColorPickedListener implements c_2 {
    private final TextEditorActivity activity;

    public ColorPickedListener(TextEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int color) {
        activity.selectedColor = color;
        activity.previewText.setTextColor(color);
    }
}
