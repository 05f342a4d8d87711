/*
 * Holds one instance of each animated background effect and, given a series and event number,
 * advances or paints one of them. The constructor builds every effect up front from the screen
 * height, width and ps value. Update and draw then run parallel chains of if tests over series 0
 * to 8. Series 0 reacts only to event 0, the others to events 1 to 8, and any other pair changes
 * and paints nothing from the effect objects. For each pair, Update moves an effect's state and
 * draw paints with static state from SuperGoalieDefense: world size, colorPaint, its RNG and the
 * audiofx object.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;

import java.util.Random;

public class BackGround {
	
	/**
	 * Size of every effect array. The arrays are sized when a BackGround is built, so changing
	 * this static afterwards leaves existing arrays as they are. Only index 0 is ever filled or
	 * read in this class.
	 */
	public static int MAX_G2 = 1;
	/**
	 * Each effect sits in a one-slot array and is always reached as element 0.
	 */
	public HorzGrid[] horzgrid = new HorzGrid[MAX_G2];
	public HorzGrid2[] horzgrid2 = new HorzGrid2[MAX_G2];
	
	public HorzGridCircle[] horzgridCircle = new HorzGridCircle[MAX_G2];
	
	public HorzGridCircle2[] horzgridCircle2 = new HorzGridCircle2[MAX_G2];
	
	public Scroller1[] scroller1 = new Scroller1[MAX_G2];
	
	public ShapeMover1[] shapemover1 = new ShapeMover1[MAX_G2];
	
	public ShapeMover2[] shapemover2 = new ShapeMover2[MAX_G2];
	/**
	 * Same type as shapemover2 but separate instances, so each keeps its own tint picked in the
	 * constructor and its own animation state.
	 */
	public ShapeMover2[] shapemover2blue = new ShapeMover2[MAX_G2];
	public ShapeMover2[] shapemover2PINK = new ShapeMover2[MAX_G2];
	
	public Shape3DMover1[] shape3dmover1 = new Shape3DMover1[MAX_G2];
	
public Scroller3D1[] shape3dscroller1 = new Scroller3D1[MAX_G2];

public Pyramid3DMover1[] pyramid3dmover1 = new Pyramid3DMover1[MAX_G2];

public LineBackground[] linebackground1 = new LineBackground[MAX_G2];

public AlienLand1[] alienland1 = new AlienLand1[MAX_G2];

public SpaceBackground[] spacebackground1 = new SpaceBackground[MAX_G2];

public BackGround (Context context, int H, int W, float ps) {
	
	// Used only for the three ShapeMover2 tints, so each BackGround picks those colours once and
	// keeps them for its lifetime.
	Random RNG = new Random();
	
	// Every slot is filled here because Update and draw dereference element 0 of these arrays
	// without a null check.
	horzgrid2[0] = new HorzGrid2 (context, H, W, ps);
	horzgrid[0] = new HorzGrid (context, H, W, ps);
	horzgridCircle[0] = new HorzGridCircle (context, H, W, ps);
	horzgridCircle2[0] = new HorzGridCircle2 (context, H, W, ps);
	scroller1[0] = new Scroller1(context, H, W, ps);
	shapemover1[0] = new ShapeMover1(context, H, W, ps);
	// Alpha 100, no green, and red and blue each in 50..249 (nextInt(200) gives 0..199, plus 50).
	// For example, draws of 0 and 199 give argb(100, 50, 0, 249).
	shapemover2[0] = new ShapeMover2(context, H, W, ps, Color.argb(100, RNG.nextInt(200) + 50, 0, RNG.nextInt(200) + 50));
	// Red and green stay in 10..29 while blue spans 80..249, so blue always dominates this tint.
	shapemover2blue[0] = new ShapeMover2(context, H, W, ps, Color.argb(100, RNG.nextInt(20) + 10, RNG.nextInt(20) + 10, RNG.nextInt(170) + 80));
	// Every channel starts at 80 (red up to 239, green up to 229, blue up to 249), which keeps
	// this tint light.
	shapemover2PINK[0] = new ShapeMover2(context, H, W, ps, Color.argb(100, RNG.nextInt(160) + 80, RNG.nextInt(150) + 80, RNG.nextInt(170) + 80));
	shape3dmover1[0] = new Shape3DMover1(context, H, W, ps);
	shape3dscroller1[0] = new Scroller3D1(context, H, W, ps);
	pyramid3dmover1[0] = new Pyramid3DMover1(context, H, W, ps);
	linebackground1[0] = new LineBackground(context, H, W, ps);
	alienland1[0] = new AlienLand1(context, H, W, ps);
	spacebackground1[0] = new SpaceBackground(context, H, W, ps);
	
	}
	
// Advances the background effect selected by series and event
void Update (int series, int event){
	
	// These are independent ifs, not else-ifs. They still act like a switch because a series value
	// matches one block and an event value matches one test inside it.
	if (series == 0){
		
		if (event == 0) {horzgrid[0].updateGrid();}
		
	}

//=========================================



if (series == 1){
	
	if (event == 1) {horzgrid2[0].updateGrid();}

	if (event == 2) {shape3dmover1[0].updateGrid();}
	
	if (event == 3) {horzgridCircle2[0].updateGrid();}
	
	if (event == 4) {horzgrid[0].updateGrid();}
		
	if (event == 5) {shape3dscroller1[0].updateGrid();}
	
	if (event == 6) {shapemover1[0].updateGrid();}
	
	if (event == 7) {shapemover2[0].updateGrid();}
	
    if (event == 8) {horzgridCircle[0].updateGrid();}
	
}

//=========================================



if (series == 2){
		
	if (event == 1) {horzgrid[0].updateGrid();}
	
	// The pyramid is the only effect advanced with an argument, and each series that uses it
	// passes 1.
	if (event == 2) {pyramid3dmover1[0].updateGrid(1);}
	
	if (event == 3) {horzgrid2[0].updateGrid();}
	
	if (event == 4) {linebackground1[0].updateGrid();}
		
	if (event == 5) {shape3dmover1[0].updateGrid();}
	
	if (event == 6) {horzgridCircle[0].updateGrid();}
	
	if (event == 7) {alienland1[0].updateGrid();}
	
    if (event == 8) {scroller1[0].updateGrid();}
	
}

//=========================================


if (series == 3){

	if (event == 1) {linebackground1[0].updateGrid();}
	
	if (event == 2) {pyramid3dmover1[0].updateGrid(1);}
	
	if (event == 3) {linebackground1[0].updateGrid();}
	
	if (event == 4) {horzgrid2[0].updateGrid();}
		
	if (event == 5) {shape3dmover1[0].updateGrid();}
	
	// Events 6 and 7 advance the same object. In draw they differ only in the colours passed.
	if (event == 6) {spacebackground1[0].updateGrid();}
	
	if (event == 7) {spacebackground1[0].updateGrid();}
	
    if (event == 8) {horzgrid[0].updateGrid();}
	
}
//=========================================


if (series == 4){
	
	// Most events in this series advance the single spacebackground1 instance. Draw then recolours
	// it per event, so one object serves several looks.
	if (event == 1) {spacebackground1[0].updateGrid();}
	
	if (event == 2) {pyramid3dmover1[0].updateGrid(1);}
	
	if (event == 3) {spacebackground1[0].updateGrid();}
	
	if (event == 4) {spacebackground1[0].updateGrid();}
		
	if (event == 5) {shape3dmover1[0].updateGrid();}
	
	if (event == 6) {spacebackground1[0].updateGrid();}
	
	if (event == 7) {alienland1[0].updateGrid();}
	
	if (event == 8) {spacebackground1[0].updateGrid();}
	
}

//=========================================

if (series == 5){
	
	if (event == 1) {horzgrid[0].updateGrid();} 
	
	if (event == 2) {linebackground1[0].updateGrid();}
	
	if (event == 3) {horzgrid2[0].updateGrid();}
	
	if (event == 4) {spacebackground1[0].updateGrid();}
		
	if (event == 5) {linebackground1[0].updateGrid();}
	
	if (event == 6) {spacebackground1[0].updateGrid();}
	
	if (event == 7) {alienland1[0].updateGrid();}
	
    if (event == 8) {spacebackground1[0].updateGrid();}





//=========================================

} if (series == 6){

	
	if (event == 1) {horzgrid[0].updateGrid();}
	
	if (event == 2) {shapemover2blue[0].updateGrid();}  
	
	if (event == 3) {horzgrid2[0].updateGrid();}
	
	if (event == 4) {spacebackground1[0].updateGrid();}
		
	if (event == 5) {linebackground1[0].updateGrid();}
	
	if (event == 6) {spacebackground1[0].updateGrid();}
	
	if (event == 7) {linebackground1[0].updateGrid();}
	
	if (event == 8) {spacebackground1[0].updateGrid();}




//=========================================

} if (series == 7){
	
	if (event == 1) {horzgrid[0].updateGrid();}
	
	if (event == 2) {shapemover1[0].updateGrid();}
	
	if (event == 3) {horzgrid2[0].updateGrid();}
	
	if (event == 4) {linebackground1[0].updateGrid();}
		
	if (event == 5) {horzgrid[0].updateGrid();}  
	
	if (event == 6) {horzgridCircle[0].updateGrid();}
	
	if (event == 7) {spacebackground1[0].updateGrid();}
	
	if (event == 8) {scroller1[0].updateGrid();}



//=========================================

} if (series == 8){
	
	if (event == 1) {horzgrid2[0].updateGrid();}
	
	if (event == 2) {shapemover2PINK[0].updateGrid();}
	
	if (event == 3) {horzgridCircle2[0].updateGrid();}
	
	if (event == 4) {horzgrid[0].updateGrid();}
		
	if (event == 5) {horzgrid2[0].updateGrid();}
	
	if (event == 6) {shapemover1[0].updateGrid();}
	
	if (event == 7) {spacebackground1[0].updateGrid();}
	
	if (event == 8) {horzgridCircle[0].updateGrid();}
	 
	}
}

//=========================================

void draw(int series, int event, GLCanvas canvas) {
	// Series 0 uses no effect object. Event 0 stretches bitmap 10 from the origin over the full
	// world width and height.
	if(series == 0){
		
		if (event == 0) {
			
			canvas.drawBitmap(10, 0, 0, SuperGoalieDefense.World_W, SuperGoalieDefense.World_H , SuperGoalieDefense.colorPaint);
			

		}
		
	}
//=========================================
if (series == 1){
	// Called before the event tests, so in series 1, 3, 4, 5 and 8 the blurred object is painted
	// for every event value, underneath whatever the event draws next.
	SuperGoalieDefense.audiofx.drawBlurredObject(canvas);
	// Places bitmap 10 at (-W/2, -H) with size 2W by 2H, since W + W*2/2 is 2W. With W=800 and
	// H=480 it spans x from -400 to 1200 and y from -480 to 480. That is centred horizontally on
	// the world, and its lower edge sits on the world's bottom.
	if (event == 1) {canvas.drawBitmap(10, -SuperGoalieDefense.World_W / 2, -SuperGoalieDefense.World_H,
	SuperGoalieDefense.World_W + SuperGoalieDefense.World_W * 2 / 2 , SuperGoalieDefense.World_H * 2, SuperGoalieDefense.colorPaint);}
	
	if (event == 2) {shape3dmover1[0].drawGrid1(canvas);}
	
	if (event == 3) {horzgridCircle2[0].drawGrid1(canvas);}
	
	// The second colour's alpha is this grid's own test field cast to int. The first colour is
	// opaque blue.
	if (event == 4) {horzgrid[0].drawGrid1(canvas, 0xFF0000FF, Color.argb((int)horzgrid[0].test, 150, 150, 150));}
		
	if (event == 5) {shape3dscroller1[0].drawGrid1(canvas);}
	
	// Two layers: shapemover1 first, then the audiofx background painted over it.
	if (event == 6){shapemover1[0].drawGrid1(canvas); SuperGoalieDefense.audiofx.drawBackGround1(canvas);}
	
	if (event == 7) {shapemover2[0].drawGrid1(canvas);}
	
    if (event == 8) {horzgridCircle[0].drawGrid1(canvas);}
	
}
//=========================================
if (series == 2){
	if (event == 1) {horzgrid[0].drawGrid1(canvas, 0xFF0000FF, Color.argb((int)horzgrid[0].test, 150, 150, 150));}
	
	if (event == 2) {pyramid3dmover1[0].drawGrid1(canvas);}
	
	if (event == 3) {horzgrid2[0].drawGrid1(canvas, 0xFF0000FF);}
	
	// As a packed ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
	if (event == 4) {linebackground1[0].drawGrid1(canvas, 0xFF00FF00, -1, false);}
		
	if (event == 5) {shape3dmover1[0].drawGrid1(canvas);}
	
	if (event == 6) {horzgridCircle[0].drawGrid1(canvas);}
	
	if (event == 7) {alienland1[0].drawGrid1(canvas);}
	
   if (event == 8) {scroller1[0].drawGrid1(canvas);}
	
}

//=========================================
if (series == 3){
	SuperGoalieDefense.audiofx.drawBlurredObject(canvas);
	// Alpha here comes from spacebackground1's test field, so this colour follows that object's
	// state, not linebackground1's.
	if (event == 1) {linebackground1[0].drawGrid1(canvas, 0xFFFF0000, Color.argb((int)spacebackground1[0].test, 185, 170, 5), true);}
	
	if (event == 2) {pyramid3dmover1[0].drawGrid1(canvas);}
	
	// A new opaque colour is drawn on each call, each channel 0..254 from nextInt(255), so the
	// lines change colour every time this branch runs.
	if (event == 3) {linebackground1[0].drawGrid1(canvas, Color.rgb(SuperGoalieDefense.RNG.nextInt(255), SuperGoalieDefense.RNG.nextInt(255), SuperGoalieDefense.RNG.nextInt(255)), -1, false);}
	
	if (event == 4) {horzgrid2[0].drawGrid1(canvas, Color.rgb (20, 40, 200));}
		
	if (event == 5) {shape3dmover1[0].drawGrid1(canvas);}
	
	if (event == 6) {spacebackground1[0].drawGrid1(canvas, Color.argb(100, 220, 40, 45), Color.argb((int)spacebackground1[0].test, 220, 40, 40));}
	
	// The fill is re-randomised on each call at a fixed alpha of 100, while the second colour's
	// alpha follows the test field.
	if (event == 7) {spacebackground1[0].drawGrid1(canvas, Color.argb(100, SuperGoalieDefense.RNG.nextInt(255), SuperGoalieDefense.RNG.nextInt(255), SuperGoalieDefense.RNG.nextInt(255)), 
    Color.argb((int)spacebackground1[0].test, 180, 180, 180));}
	
	if (event == 8) {horzgrid[0].drawGrid1(canvas, Color.rgb (20, 140, 120), Color.argb((int)horzgrid[0].test, 150, 150, 150));}
}

//=========================================

if (series == 4){
	SuperGoalieDefense.audiofx.drawBlurredObject(canvas);
	if (event == 1) {spacebackground1[0].drawGrid1(canvas, Color.argb(100, 50, 205, 50), Color.argb((int)spacebackground1[0].test, 50, 205, 50));}
	
	if (event == 2) {pyramid3dmover1[0].drawGrid1(canvas);} 
	
	if (event == 3) {spacebackground1[0].drawGrid1(canvas, Color.argb(100, 135, 206, 250), Color.argb((int)spacebackground1[0].test, 135, 206, 250));}
	
	// Only the audiofx background is painted for this event. No effect object from this class is
	// drawn.
	if (event == 4) {SuperGoalieDefense.audiofx.drawBackGround2(canvas);}
		
	if (event == 5) {shape3dmover1[0].drawGrid1(canvas);}
	
	if (event == 6){SuperGoalieDefense.audiofx.drawBackGround1(canvas);}
	
	if (event == 7) {alienland1[0].drawGrid1(canvas);}
	
	if (event == 8) {spacebackground1[0].drawGrid1(canvas, Color.argb(100, 255, 228, 225), 
    Color.argb((int)spacebackground1[0].test, 255, 228, 225));}
}
//=========================================

if (series == 5){
	SuperGoalieDefense.audiofx.drawBlurredObject(canvas);
	// Adds 150 to the grid's test value before using it as alpha. For the same test value, these
	// colours are therefore more opaque than the test-only ones in series 1 to 3, 7 and 8.
	if (event == 1) {horzgrid[0].drawGrid1(canvas, 0xFF000000, Color.argb((int)horzgrid[0].test + 150, 255, 30, 40));} 
	
	// Reuses horzgrid's test value for alpha, even though linebackground1 is the object drawn
	// here.
	if (event == 2) {linebackground1[0].drawGrid1(canvas, 0xFFFF0000, Color.argb((int)horzgrid[0].test + 150, 255, 30, 40), true);}
	
	if (event == 3) {horzgrid2[0].drawGrid1(canvas, 0xFF000000);}
	
	if (event == 4) {SuperGoalieDefense.audiofx.drawBackGround2(canvas);}
		
	if (event == 5) {linebackground1[0].drawGrid1(canvas, 0xFFFFFF00, Color.argb((int)horzgrid[0].test + 150, 255, 30, 40), true);}
	
	if (event == 6){ SuperGoalieDefense.audiofx.drawBackGround1(canvas);}
	
	if (event == 7) {alienland1[0].drawGrid1(canvas);}
	
	if (event == 8) {spacebackground1[0].drawGrid1(canvas, Color.argb(100, 255, 228, 225), 
    Color.argb((int)spacebackground1[0].test, 255, 228, 225));}
	
}
//=========================================
	if (series == 6){
	
	// Series 6 skips the blurred object, so these grids draw on whatever lies beneath. The line
	// colour is an opaque light blue.
	if (event == 1) {horzgrid[0].drawGrid1(canvas, Color.argb (255, 119, 158, 203), Color.argb((int)horzgrid[0].test + 150, 174, 198, 207));} 
	
	if (event == 2) {shapemover2blue[0].drawGrid1(canvas);}
	
	if (event == 3) {horzgrid2[0].drawGrid1(canvas, Color.argb (255, 119, 158, 203));}
	
	if (event == 4) {SuperGoalieDefense.audiofx.drawBackGround2(canvas);}
		
	// The white line colour pairs with a translucent blue whose alpha also tracks horzgrid's test
	// plus 150.
	if (event == 5) {linebackground1[0].drawGrid1(canvas, 0xFFFFFFFF, Color.argb((int)horzgrid[0].test + 150, 80, 80, 180), true);}
	
	if (event == 6) {spacebackground1[0].drawGrid1(canvas, Color.argb(100, 25, 25, 112), Color.argb((int)spacebackground1[0].test, 25, 25, 112));}
	
	if (event == 7) {linebackground1[0].drawGrid1(canvas, 0xFFFF0000, Color.argb((int)horzgrid[0].test + 150, 80, 80, 140), true);}
	
	if (event == 8) {spacebackground1[0].drawGrid1(canvas, Color.argb(100, 255, 228, 225), 
    Color.argb((int)spacebackground1[0].test, 55, 28, 25));}
	
}
//=========================================
if (series == 7){
	
	// Events 1, 3 and 4 repeat the calls and colours of series 2 events 1, 3 and 4.
	if (event == 1) {horzgrid[0].drawGrid1(canvas, 0xFF0000FF, Color.argb((int)horzgrid[0].test, 150, 150, 150));}
	
	if (event == 2) {shapemover1[0].drawGrid1(canvas);}
	
	if (event == 3) {horzgrid2[0].drawGrid1(canvas, 0xFF0000FF);}
	
	if (event == 4) {linebackground1[0].drawGrid1(canvas, 0xFF00FF00, -1, false);}
		
	// The same grid as event 1, with only the first colour switched to opaque red.
	if (event == 5) {horzgrid[0].drawGrid1(canvas, 0xFFFF0000, Color.argb((int)horzgrid[0].test, 150, 150, 150));}  
	
	if (event == 6) {horzgridCircle[0].drawGrid1(canvas);}
	
	if (event == 7) {spacebackground1[0].drawGrid1(canvas, Color.argb(100, 25, 25, 112), 
    Color.argb((int)spacebackground1[0].test, 112, 100, 112));}
	
	if (event == 8) {scroller1[0].drawGrid1(canvas);}

}
//=========================================
if (series == 8){
	SuperGoalieDefense.audiofx.drawBlurredObject(canvas);
	if (event == 1) {horzgrid2[0].drawGrid1(canvas, 0xFF0000FF);}
	
	if (event == 2) {shapemover2PINK[0].drawGrid1(canvas);}

	if (event == 3) {horzgridCircle2[0].drawGrid1(canvas);}
	
	if (event == 4) {horzgrid[0].drawGrid1(canvas, 0xFF0000FF, Color.argb((int)horzgrid[0].test, 150, 150, 150));}
		
	// The same horzgrid2 instance as event 1, drawn in opaque magenta instead of blue.
	if (event == 5) {horzgrid2[0].drawGrid1(canvas, 0xFFFF00FF);}
	
	// As in series 1 event 6, the audiofx background is painted after the shapes, so it lands on
	// top.
	if (event == 6) {shapemover1[0].drawGrid1(canvas); SuperGoalieDefense.audiofx.drawBackGround1(canvas);}
	
	if (event == 7) {spacebackground1[0].drawGrid1(canvas, Color.argb(100, 25, 112, 25),
    Color.argb((int)spacebackground1[0].test, 112, 160, 112));}
	
	if (event == 8) {horzgridCircle[0].drawGrid1(canvas);}
}
//=========================================

}
}//class end
