/*
 * Hosts a GLRender, which the field initializer creates before the constructor body runs, and
 * gives it the game's world size before setRenderer.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.opengl.GLSurfaceView;

class ClearGLSurfaceView extends GLSurfaceView {
	public ClearGLSurfaceView(Context context) {
        super(context);
        mRenderer.w = SuperGoalieDefense.World_W;
        mRenderer.h = SuperGoalieDefense.World_H;
        setRenderer(mRenderer);
    }

    GLRender mRenderer = new GLRender();

}
