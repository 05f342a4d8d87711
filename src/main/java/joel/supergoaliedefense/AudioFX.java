/*
 * Turns the song player's audio into visuals. A Visualizer attached to songsmanager.mp's session
 * delivers FFT bytes into mBytes. The frame methods turn byte pairs into dB bars, sum the bars
 * into bands, and use the totals to recolour paint, start pooled explosions and spawn blurred
 * flashes. drawBackGround1 draws a rotating dust texture tinted by the band sums. drawBackGround2
 * adds a scrolling perspective grid and eight level bars. Pools are fixed arrays with alive flags,
 * and each spawn takes the first free slot.
 */
package joel.supergoaliedefense;

import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Visualizer;

import static joel.supergoaliedefense.SuperGoalieDefense.MAX_LEVEL;
import static joel.supergoaliedefense.SuperGoalieDefense.RNG;
import static joel.supergoaliedefense.SuperGoalieDefense.World_H;
import static joel.supergoaliedefense.SuperGoalieDefense.World_W;
import static joel.supergoaliedefense.SuperGoalieDefense.convertPixelstoDP;
import static joel.supergoaliedefense.SuperGoalieDefense.explosionSpeed;
import static joel.supergoaliedefense.SuperGoalieDefense.getContext;
import static joel.supergoaliedefense.SuperGoalieDefense.playerSpeed;
import static joel.supergoaliedefense.SuperGoalieDefense.series;
import static joel.supergoaliedefense.SuperGoalieDefense.songsmanager;

public class AudioFX {

    /**
     * Pools shared by all instances; each constructor refills every slot with a new dead object.
     */
    public static Explosion2 [] explosions = new Explosion2[MAX_LEVEL];
    public static Explosion2 [] explosions2 = new Explosion2[MAX_LEVEL];
    public static ColorBall [] blurredObject = new ColorBall[MAX_LEVEL];
    public static Paint [] blurredObjectPaint = new Paint[MAX_LEVEL];
    /**
     * Size of the scrolling grid line pool that drawBackGround2 uses.
     */
    public static int MAX_GRID = 60;

    /**
     * updateFXs, draw, drawBackGround1 and drawBackGround2 return at once when this is false.
     */
    public boolean active = true;

    /**
     * Newest FFT buffer from the capture callback; it stays null until the first capture, and each
     * analysis method returns early until then.
     */
    private byte[] mBytes;

    /**
     * Four floats per bar: x, baseline y, x again, top y. The array grows when captures get longer
     * and is never shrunk.
     */
    private float[] mPoints;

    private Visualizer mVisualizer;

    private Equalizer mEqualizer;

    int totalValue = 0;
    /**
     * Band sums in dB: bars 0 to 6 feed lowValue, 8 to 15 midValue, and 18 and above highValue;
     * bars 7, 16 and 17 feed none. The backgrounds pass them to drawDust as red, green and blue.
     */
    int lowValue = 0;
    int midValue = 0;
    int highValue = 0;
    /**
     * Cleared at the start of each updateFXs and set when the low bars pass the beat threshold.
     */
    public boolean beat = false;

    private long secondcount;
    private ColorBall [] grid = new ColorBall[MAX_GRID];
    /**
     * Dust alpha, moved between about 90 and 180 by drawDust.
     */
    public float test = 100;
    int dir = 0;
    float angle = 0;

    private float width;
    private float height;

    Paint colorPaint;

    public AudioFX()
    {

        // Both effects attach to songsmanager.mp's audio session, so the song player must exist
        // before this object is built.
        if (mVisualizer == null) {
            setupVisualizerFxAndUI();
        }

        if (mEqualizer == null) {
            setupEqualizerFxAndUI();
        }

        width = World_W;
        // Bars in updateFXs, draw and drawBackGround1 stand on a baseline at seven eighths of the
        // world height.
        height = 7 * (World_H) / 8;
        colorPaint = new Paint();
        colorPaint.setColor(Color.BLUE);
        colorPaint.setStyle(Paint.Style.FILL);

        for(int i =0; i<MAX_LEVEL; i++)
        {
            explosions[i] = new Explosion2(getContext(), World_H, World_W, explosionSpeed);
            explosions[i].alive = false;
            explosions2[i] = new Explosion2(getContext(), World_H, World_W, explosionSpeed);
            explosions2[i].alive = false;
            blurredObject[i] = new ColorBall(getContext(), World_H, World_W ,(int)explosionSpeed);
            blurredObject[i].setAlive(false);
            blurredObjectPaint[i] = new Paint();
            blurredObjectPaint[i].setStyle(Paint.Style.FILL);

        }

        secondcount = System.currentTimeMillis();
        for(int i =0; i<MAX_GRID; i++)
        {
            grid[i] = new ColorBall(getContext(), R.drawable.blank, R.drawable.blank, R.drawable.blank);
            grid[i].setAlive(false);
        }

    }


    /**
     * Releases the visualizer and the equalizer; the activity calls this when it is destroyed.
     */
    public void release() {
        mVisualizer.release();
        mEqualizer.release();
    }

    private void setupEqualizerFxAndUI() {
        // Priority 0 equalizer on the same session as the visualizer, enabled at once.
        mEqualizer = new Equalizer(0, songsmanager.mp.getAudioSessionId());
        mEqualizer.setEnabled(true);

        short bands = mEqualizer.getNumberOfBands();

        final short minEQLevel = mEqualizer.getBandLevelRange()[0];
        final short maxEQLevel = mEqualizer.getBandLevelRange()[1];

    }


    /**
     * Set up the audio visualizer.
     */
    private void setupVisualizerFxAndUI() {

        // Create the Visualizer object and attach it to our media player.
        int audioSessionId = songsmanager.mp.getAudioSessionId();
        mVisualizer = new Visualizer(audioSessionId);
        // Uses the largest capture size the device allows; a longer buffer gives more bars,
        // because the bar count is length / 40.
        mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        // Requests FFT data only (waveform false, FFT true) at half the maximum rate; the callback
        // just keeps the newest buffer for the frame methods to read.
        mVisualizer.setDataCaptureListener(
                new Visualizer.OnDataCaptureListener() {
                    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes,
                                                      int samplingRate) {
                    }

                    public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                        mBytes = bytes;
                    }
                }, Visualizer.getMaxCaptureRate() / 2, false, true);
        mVisualizer.setEnabled(true);

    }

    public void updateFXs()
    {
        if(!active)
            return;

        moveBlurredObject();

        // beat is cleared before the null check, so it stays false until captures arrive.
        beat = false;

         if (mBytes == null) {
            return;
        }

        // Analyze Bytes array captured by the Visualizer.
        if (mPoints == null || mPoints.length < mBytes.length * 4) {
            mPoints = new float[mBytes.length * 4];
        }

        //bar width
        float barWidth = width / (mBytes.length / 40);

        totalValue = 0;
        lowValue = 0;
        midValue = 0;
        highValue = 0;
        int barCount =0;

        // One bar per 40 bytes, each barWidth wide, filling the full width: a 1024-byte capture
        // gives 25 bars, each World_W/25 wide. Bar i reads only bytes 2i and 2i+1.
        for (int i = 0; i < mBytes.length / 40; i++) {

            //startX
            mPoints[i * 4] = i * barWidth;

            mPoints[i * 4 + 1] = height ;

            //endX
            mPoints[i * 4 + 2] = i * barWidth;

            byte rfk = mBytes[2 * i];
            byte ifk = mBytes[2 * i + 1];
            // Each pair of bytes is read as the real and imaginary parts of one bin. For example,
            // 3 and 4 give a magnitude of 25 and 13 dB, so the bar top sits 39 px above the
            // baseline. A silent bin, 0 and 0, counts as 0 dB.
            float magnitude = (rfk * rfk + ifk * ifk);
            int dbValue = (int) (10 * Math.log10(Math.max(magnitude, 1)));
            mPoints[i * 4 + 3] = (height - (dbValue * 3)) * 1;

            totalValue+=dbValue;
            if(barCount < 7)
                lowValue+=dbValue;
            if(barCount > 7 && barCount < 16)
                midValue +=dbValue;
            if(barCount > 17)
                highValue +=dbValue;

            // Beat check: within the first four bars the running total must pass 75; bars of 20 dB
            // each reach 80 at the fourth bar. Only the first hit per call spawns a blurred
            // object.
            if( barCount < 4 && totalValue > 75)
            {
                if(!beat)
                    initBlurredObject();
                beat = true;
            }
            barCount++;

        }

        // A loud frame recolours the shared paint at random, with each channel from 0 to 254.
        if(totalValue > 680)
        {
            colorPaint.setColor(Color.argb(255, RNG.nextInt(255), RNG.nextInt(255), RNG.nextInt(255)));
        }
    }

    public void draw(GLCanvas canvas) {

        if(!active)
            return;


        // Explosions move and draw even before any capture exists, so running ones play out.
        for(int k=0; k<MAX_LEVEL; k++)
        {
            explosions2[k].moveExplosion();
            explosions2[k].drawExplosion(canvas);
        }
            if (mBytes == null) {
                return;
            }

        // Analyze Bytes array captured by the Visualizer.
        if (mPoints == null || mPoints.length < mBytes.length * 4) {
            mPoints = new float[mBytes.length * 4];
        }

        //bar width
        float barWidth = width / (mBytes.length / 40);

        totalValue = 0;
        lowValue = 0;
        midValue = 0;
        highValue = 0;
        int barCount = 0;

        // Same bar analysis as updateFXs, without the beat check.
        for (int i = 0; i < mBytes.length / 40; i++) {

            //startX
            mPoints[i * 4] = i * barWidth;

            mPoints[i * 4 + 1] = height ;

            //endX
            mPoints[i * 4 + 2] = i * barWidth;

            byte rfk = mBytes[2 * i];
            byte ifk = mBytes[2 * i + 1];
            float magnitude = (rfk * rfk + ifk * ifk);
            int dbValue = (int) (10 * Math.log10(Math.max(magnitude, 1)));
            mPoints[i * 4 + 3] = (height - (dbValue * 3)) * 1;

            totalValue+=dbValue;
            if(barCount < 7)
                lowValue+=dbValue;
            if(barCount > 7 && barCount < 16)
                midValue +=dbValue;
            if(barCount > 17)
                highValue +=dbValue;
            barCount++;

            // Colour by level: above 30 dB red, above 20 blue, above 10 green, otherwise grey,
            // each channel 120 plus the dB value; 25 dB gives blue 145.
            if(dbValue > 30)
                colorPaint.setColor(Color.argb(255, 120 + dbValue, 0, 0));
            else if(dbValue > 20)
                colorPaint.setColor(Color.argb(255, 0, 0, 120 + dbValue));
            else if(dbValue > 10)
                colorPaint.setColor(Color.argb(255, 0, 120 + dbValue, 0));
            else
                colorPaint.setColor(Color.argb(255, 120 + dbValue, 120 + dbValue, 120 + dbValue));

        }

        // A loud frame, with a total over 640, starts one explosion at a random point; setting k
        // to MAX_LEVEL ends the search after the first free slot.
        if(totalValue > 640)
        {
            for(int k=0; k<MAX_LEVEL; k++)
            {
                if(!explosions2[k].alive)
                {
                    explosions2[k].initExplosion(RNG.nextInt(World_W), RNG.nextInt(World_H), 40);
                    k = MAX_LEVEL;
                }
            }
        }
    }

    public void drawBackGround1(GLCanvas canvas)
    {
        if(!active)
            return;
        // Dust is drawn before the analysis below, so its tint uses the band sums left by the
        // previous call.
        drawDust(canvas, Color.argb((int)test, lowValue, midValue, highValue));

        for(int k=0; k<MAX_LEVEL; k++)
        {
            explosions2[k].moveExplosion();
            explosions2[k].drawExplosion(canvas);
        }
            if (mBytes == null) {
                return;
            }

        // Analyze Bytes array captured by the Visualizer.
        if (mPoints == null || mPoints.length < mBytes.length * 4) {
            mPoints = new float[mBytes.length * 4];
        }

        //bar width
        float barWidth = width / (mBytes.length / 40);

        totalValue = 0;
        lowValue = 0;
        midValue = 0;
        highValue = 0;
        int barCount = 0;

        for (int i = 0; i < mBytes.length / 40; i++) {

            //startX
            mPoints[i * 4] = i * barWidth;

            mPoints[i * 4 + 1] = height ;

            //endX
            mPoints[i * 4 + 2] = i * barWidth;

            byte rfk = mBytes[2 * i];
            byte ifk = mBytes[2 * i + 1];
            float magnitude = (rfk * rfk + ifk * ifk);
            int dbValue = (int) (10 * Math.log10(Math.max(magnitude, 1)));
            mPoints[i * 4 + 3] = (height - (dbValue * 3)) * 1;

            totalValue+=dbValue;
            if(barCount < 7)
                lowValue+=dbValue;
            if(barCount > 7 && barCount < 16)
                midValue +=dbValue;
            if(barCount > 17)
                highValue +=dbValue;
            barCount++;

        }

        // The spawn threshold here is 680, where draw uses 640.
        if(totalValue > 680)
        {
            for(int k=0; k<MAX_LEVEL; k++)
            {
                if(!explosions2[k].alive)
                {
                    explosions2[k].initExplosion(RNG.nextInt(World_W), RNG.nextInt(World_H), 40);
                    k = MAX_LEVEL;
                }
            }
        }

    }
    public void drawBackGround2(GLCanvas canvas)
    {

        if(!active)
            return;

        drawDust(canvas, Color.argb((int)test, lowValue, midValue, highValue));

        // Grid lines are drawn before updateGrid moves them, so each frame shows the positions
        // from the previous update.
        drawGrid1(canvas);
        updateGrid();

        for(int k=0; k<MAX_LEVEL; k++)
        {
            explosions2[k].moveExplosion();
            explosions2[k].drawExplosion(canvas);
        }

        if (mBytes == null) {
            return;
        }

        // Analyze Bytes array captured by the Visualizer.
        if (mPoints == null || mPoints.length < mBytes.length * 4) {
            mPoints = new float[mBytes.length * 4];
        }

        //bar width
        int numBars = 8;
        // For a non-empty capture, length / length is 1, so the divisor is numBars and each of the
        // 8 bars is an eighth of the width.
        float barWidth = width / (mBytes.length / mBytes.length * numBars) ;

        totalValue = 0;
        lowValue = 0;
        midValue = 0;
        highValue = 0;
        int barCount = 0;

        // add to lower part
        int heightAdd = (int)convertPixelstoDP(34);
        // Bar baseline is half the world width plus convertPixelstoDP(34).
        int height2 = (World_W / 2) + heightAdd;

        for (int i = 0; i < mBytes.length / mBytes.length * numBars; i++) {

            //startX
            mPoints[i * 4] = i * barWidth;

            mPoints[i * 4 + 1] = height2 ;

            //endX
            mPoints[i * 4 + 2] = i * barWidth;

            // Bar i reads bytes 8i and 8i+1, so bar 7 reads bytes 56 and 57.
            byte rfk = mBytes[numBars * i];
            byte ifk = mBytes[numBars * i + 1];
            float magnitude = (rfk * rfk + ifk * ifk);
            int dbValue = (int) (10 * Math.log10(Math.max(magnitude, 1)));
            mPoints[i * 4 + 3] = ((height2 - (dbValue * 3))) * 1;

            totalValue+=dbValue;
            // barCount only reaches 7 here, so lowValue sums bars 0 to 6 while midValue and
            // highValue stay 0.
            if(barCount < 7)
                lowValue+=dbValue;
            if(barCount > 7 && barCount < 16)
                midValue +=dbValue;
            if(barCount > 17)
                highValue +=dbValue;
            barCount++;


            if(dbValue > 30)
                colorPaint.setColor(Color.argb(255, 120 + dbValue, 0, 0));
            else if(dbValue > 20)
                colorPaint.setColor(Color.argb(255, 0, 0, 120 + dbValue));
            else if(dbValue > 10)
                colorPaint.setColor(Color.argb(255, 0, 120 + dbValue, 0));
            else
                colorPaint.setColor(Color.argb(255, 120 + dbValue, 120 + dbValue, 120 + dbValue));

            colorPaint.setColor(Color.argb(255, 0, 0, 120 + dbValue));
            // Each bar spans barWidth from its x, from a top at height2 - 3*dB down to the
            // baseline; 10 dB rises 30 units.
            canvas.drawRect(mPoints[i * 4], mPoints[i * 4 + 3], mPoints[i * 4 + 2] + barWidth, mPoints[i * 4 + 1], colorPaint);

        }

        if(totalValue > 680)
        {
            for(int k=0; k<MAX_LEVEL; k++)
            {
                if(!explosions2[k].alive)
                {
                    explosions2[k].initExplosion(RNG.nextInt(World_W), RNG.nextInt(World_H), 40);
                    k = MAX_LEVEL;
                }
            }
        }

    }

    public void drawDust(GLCanvas canvas, int color)
    {
        //draw rotating texture background
        colorPaint.setColor(color);
        // test rises 0.06 per call until it passes 180, then falls 0.1 per call until it drops
        // below 90, which gives a slow alpha pulse.
        if(test > 180)
            dir = 1;
        if(test < 90)
            dir = 0;
        if(dir == 0)
            test += 0.06f;
        else
            test-=0.1f;
        // Rotation grows 0.07 degrees per call and wraps after 360.
        if(angle >= 360)
        angle = 0;
        angle += 0.07f;
        // save and restore keep this rotation to the dust.
        canvas.save();
        canvas.rotate(angle, World_W/2, World_H/2);
        // The texture starts W+100 left of and H+100 above the origin and is drawn four times the
        // world's width and height, rotated about the screen centre.
        canvas.drawBitmap(19, -World_W-100, -World_H-100, World_W*4, World_H*4, colorPaint);
        canvas.restore();
    }

    public void initBlurredObject()
    {
        // Claims only the first dead slot; when all MAX_LEVEL slots are alive, nothing is added.
        for(int k=0; k<MAX_LEVEL; k++)
        {
            if(!blurredObject[k].getAlive() )
            {
                blurredObject[k].setAlive(true);
                blurredObject[k].height= 0;
                blurredObject[k].width = 0;
                blurredObject[k].coordX = RNG.nextInt(World_W);
                blurredObject[k].coordY = RNG.nextInt(World_H);
                // Growth step per frame is a sixth of the width plus a random 0 to World_W - 1;
                // height uses the same step, so the shape stays square.
                blurredObject[k].velX = World_W/6 +  RNG.nextInt(World_W);
                blurredObject[k].velY = blurredObject[k].velX;
                blurredObject[k].angle = RNG.nextInt(360);
                blurredObject[k].firstTime = true;

                int r = RNG.nextInt(255);
                int g = RNG.nextInt(255);
                int b = RNG.nextInt(255);
                blurredObjectPaint[k].setColor(Color.argb(87, r, g, b));
                break;
            }

        }
    }

    public void moveBlurredObject()
    {
        for(int k=0; k<MAX_LEVEL; k++)
        {
            if(!blurredObject[k].getAlive())
                continue;
            // Grows by one step per call until width exceeds one step, which happens on the second
            // call, then shrinks by that step and dies once width is below zero. With step 100 the
            // widths run 100, 200, 100, 0, -100, so an object lives five calls.
            if(blurredObject[k].firstTime)
            {
                blurredObject[k].height+=blurredObject[k].velX;
                blurredObject[k].width+=blurredObject[k].velY;
                if(blurredObject[k].width > blurredObject[k].velX)
                blurredObject[k].firstTime = false;
            }
            else
            {
                blurredObject[k].height-=blurredObject[k].velX;
                blurredObject[k].width-=blurredObject[k].velY;
                if(blurredObject[k].width < 0)
                    blurredObject[k].setAlive(false);
            }
        }
    }

    public void drawBlurredObject(GLCanvas canvas)
    {
            for(int k=0; k<MAX_LEVEL; k++)
            {
                if(!blurredObject[k].getAlive())
                continue;
                //draw rotated rect

                canvas.save();
                // Rotates about the point half a width and half a height past coordX, coordY,
                // while the bitmap is centred on coordX, coordY at twice the width and height.
                canvas.rotate(blurredObject[k].angle, blurredObject[k].coordX+(blurredObject[k].width/2f), blurredObject[k].coordY+(blurredObject[k].height/2f));
                // series 2 selects texture 22; any other value selects 21.
                if(series == 2)
                    canvas.drawBitmap(22, blurredObject[k].coordX - blurredObject[k].width, blurredObject[k].coordY - blurredObject[k].height, 2 * blurredObject[k].width, 2 * blurredObject[k].height, blurredObjectPaint[k]);
                else
                canvas.drawBitmap(21, blurredObject[k].coordX - blurredObject[k].width, blurredObject[k].coordY - blurredObject[k].height, 2 * blurredObject[k].width, 2 * blurredObject[k].height, blurredObjectPaint[k]);
                canvas.restore();
            }
    }

      public void updateGrid()
       {
           moveGrid();
           // Revives at most one grid line every 600 ms, while moveGrid runs on every call.
           if(System.currentTimeMillis() - secondcount >= 600)
           {
                setGrid();
                secondcount = System.currentTimeMillis();
           }
       }

     public void setGrid()
        {
             for(int i=0; i<MAX_GRID; i++)
             {
                 if(grid[i].getAlive())
                     continue;
                 else
                 {
                     grid[i].setAlive(true);
                     grid[i].coordX = 0;
                     // New lines start at a third of the height, the horizon that drawGrid1 draws,
                     // and fall playerSpeed/4 per call.
                     grid[i].coordY = World_H / 3;
                     grid[i].velY = playerSpeed / 4f;
                     grid[i].width = World_W;
                     break;
                 }
             }


     }

      public void moveGrid()
      {
          for(int i=0; i<MAX_GRID; i++)
          {
              if(grid[i].getAlive())
              {
                  grid[i].coordY+=grid[i].velY;
                  // A line dies only after it passes the bottom edge, which frees its slot.
                  if(grid[i].coordY > World_H)
                    grid[i].setAlive(false);
              }
          }

      }

      public void drawGrid1(GLCanvas canvas)
      {
                colorPaint.setColor(Color.BLUE);
                for(int i =0; i<MAX_GRID; i++)
                {
                    if(grid[i].getAlive())
                       canvas.drawLine(grid[i].coordX, grid[i].coordY, World_W, grid[i].coordY, colorPaint);
                }

                float posX1 = 0;

                float posY1 = World_H;
                float height = World_H/3;

                canvas.drawLine(posX1, posY1, World_W, posY1, colorPaint);
                canvas.drawLine(posX1, height, World_W, height, colorPaint);


                // Fan lines run from the bottom edge at W/2 ± j*2W/5 to the horizon at W/2 ±
                // j*W/20, so they converge toward the centre.
                for(int j =0; j<8; j++) {
                    canvas.drawLine(World_W/2 + (j*2*World_W/5), posY1,(World_W/2 + ((World_W*j)/20)) + posX1, height, colorPaint);

                }

                for(int j =0; j<8; j++) {
                    canvas.drawLine(World_W/2 - (j*2*World_W/5), posY1,(World_W/2 - ((World_W*j)/20)) + posX1, height, colorPaint);

                }

      }
}
