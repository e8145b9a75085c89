// Stand-in for the colour-picker library: its dialog a offers a palette of named colours and hands
// the one chosen to the listener.
package z6;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

public final class g_2 {
    private static final String[] NAMES = {"Black", "White", "Red", "Green", "Blue", "Yellow", "Magenta", "Cyan"};
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, Color.MAGENTA, Color.CYAN};

    public final AlertDialog a;

    public g_2(Context context, final c_2 listener) {
        a = new AlertDialog.Builder(context).setTitle("Choose a colour")
                .setItems(NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.a(COLORS[which]);
                    }
                }).create();
    }
}
