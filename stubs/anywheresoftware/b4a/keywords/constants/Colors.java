// Stand-in for B4A's Colors constants used by the app.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int White = Color.WHITE;
	public static final int Black = Color.BLACK;
	public static final int Blue = Color.BLUE;
}
