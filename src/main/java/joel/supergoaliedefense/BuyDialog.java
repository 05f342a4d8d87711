/*
 * Lays out, prices and draws a purchase box for unlocking series and events. Its size and position
 * are fractions of the world size. setActiveBuy picks a price from the series and event pair. When
 * the player's credits exceed that price, it enables the buy button and marks the matching League
 * entry available. DrawBuyDialog renders the box, the price and both buttons from geometry fixed
 * in the constructor. purchase takes the price from the last setActiveBuy call, so that call must
 * come first for the same selection.
 */
package joel.supergoaliedefense;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class BuyDialog {
    Paint colorPaint, colorPaint2;
    private Context c;
    private int World_W, World_H;
    Random RNG;
    
    int series, event;
    private int price;
    
    
    /**
     * Static, so every BuyDialog shares one flag, and each constructor call resets it to false.
     */
    public static boolean dialogActive;
    int dialogX;
    int dialogY;
    int dialogWidth;
    int dialogHeight;
    
    int priceX;
    int priceY;
   
    boolean buyButtonActive;
    int buyButtonX;
    int buyButtonY;
    int buttonWidth;
    int buttonHeight;
    
    int cancelButtonX;
    int cancelButtonY;
    
    
    
    /**
     * Arguments come height first, then width. Swapping them would transpose the whole layout.
     */
    public BuyDialog(int h, int w){
        World_W = w;
        World_H = h;
        
        
        RNG = new Random();
        colorPaint =new Paint();
        colorPaint.setStyle(Paint.Style.STROKE);
        colorPaint.setColor(Color.WHITE);
        colorPaint.setTextSize(8);
        
        colorPaint2 =new Paint();
        colorPaint2.setStyle(Paint.Style.FILL);
        colorPaint2.setColor(Color.BLACK);
        colorPaint2.setTextSize(8);
        
        // Positions are in twentieths of the world. For a 400x800 world, the box is 320 wide and
        // 320 tall at (40,200). Multiplying before dividing keeps integer precision.
        dialogWidth = World_W * 16/20;
        dialogHeight = World_H * 8/20;
        dialogX = World_W * 2/20;
        dialogY = World_H * 5/20;
        
        dialogActive = false;
        
        buyButtonActive = false;
        
        // Both buttons sit 4/20 of the height below the box top. Buy is inset 2/20 of the width
        // and cancel 10/20, each 4/20 wide, so they never overlap.
        buyButtonX = dialogX + World_W * 2/20;
        buyButtonY = dialogY + World_H * 4/20;
        buttonWidth = World_W * 4/20;
        buttonHeight = World_H * 2/20;
        
        cancelButtonX = dialogX + World_W * 10/20;
        cancelButtonY = dialogY + World_H * 4/20;
       
        
        // The price text starts at the box's horizontal centre, since Paint aligns text left by
        // default.
        priceX = dialogX
                + dialogWidth/2;
        priceY = dialogY + World_H * 2/20;
        price = 0;
        
        series = 0;
        event = 0;
    }
    
    /**
     * Series and event are 1-based here and converted to zero-based indices for the League arrays.
     */
    public void setActiveBuy(int seriesA, int eventA, int credits){
        series = seriesA;
        event = eventA;
        
        int seriesB = series - 1;
        int eventB = event - 1;
        
        // Reset first, so a pair that matches no rule leaves price 0 and the button disabled.
        buyButtonActive = false;
        price = 0;
                
        // Event 1 prices the series itself, for example series 4 costs 80000. Series 1 matches
        // nothing and stays at 0.
        if (event == 1){
            // The test is strict, so credits exactly equal to the price do not enable buying.
            if (series == 2) {price = 10000; if (credits > price){buyButtonActive = true; League.series[seriesB].available = true;}}
            if (series == 3) {price = 40000; if (credits > price){buyButtonActive = true; League.series[seriesB].available = true;}}
            if (series == 4) {price = 80000; if (credits > price){buyButtonActive = true; League.series[seriesB].available = true;}}
            if (series == 5) {price = 100000; if (credits > price){buyButtonActive = true; League.series[seriesB].available = true;}}
            if (series == 6) {price = 150000; if (credits > price){buyButtonActive = true; League.series[seriesB].available = true;}}
            if (series == 7) {price = 200000; if (credits > price){buyButtonActive = true; League.series[seriesB].available = true;}}
            if (series == 8) {price = 500000; if (credits > price){buyButtonActive = true; League.series[seriesB].available = true;}}
        }else{
            
            // Only the iteration where s equals series matches, so the price grows linearly with
            // the series. Series 3, event 4 costs 3*2500 = 7500. A series above
            // League.TOTAL_EVENTS never matches and keeps price 0.
            for (int s = 1; s <= League.TOTAL_EVENTS; s++){
                if (series == s && event == 2) {price = s * 500; if (credits > price){buyButtonActive = true; League.seriesevents[seriesB][eventB].available = true;}}
                if (series == s && event == 3) {price = s * 1500; if (credits > price){buyButtonActive = true; League.seriesevents[seriesB][eventB].available = true;}}
                if (series == s && event == 4) {price = s * 2500; if (credits > price){buyButtonActive = true; League.seriesevents[seriesB][eventB].available = true;}}
                if (series == s && event == 5) {price = s * 5000; if (credits > price){buyButtonActive = true; League.seriesevents[seriesB][eventB].available = true;}}
                if (series == s && event == 6) {price = s * 7500; if (credits > price){buyButtonActive = true; League.seriesevents[seriesB][eventB].available = true;}}
                if (series == s && event == 7) {price = s * 10000; if (credits > price){buyButtonActive = true; League.seriesevents[seriesB][eventB].available = true;}}
                if (series == s && event == 8) {price = s * 12000; if (credits > price){buyButtonActive = true; League.seriesevents[seriesB][eventB].available = true;}}
            }
        }
        
    }
    public void purchase(){
        // Deducts the stored price from the shared balance, whether or not the button was enabled.
        SuperGoalieDefense.credits -= price;
        
        String levels;
        
        // The level key is the two numbers as decimal text joined together, for example series 3
        // event 4 becomes "34".
        levels = Integer.toString(series) + Integer.toString(event);
        
        SuperGoalieDefense.dh.insertLevel(levels);
        // The stored credits row is cleared before the new balance is inserted, with the balance
        // passed as both arguments.
        SuperGoalieDefense.dh.deleteCredits();
        DataHelper.insertCredits(SuperGoalieDefense.credits, SuperGoalieDefense.credits);
    }
    
    public void DrawBuyDialog(GLCanvas canvas){
        // Black fill first, then a white stroke over the same rectangle, so the box hides what
        // lies beneath and keeps a border.
        canvas.drawRect(dialogX, dialogY, dialogX + dialogWidth, dialogY + dialogHeight, colorPaint2);
        canvas.drawRect(dialogX, dialogY, dialogX + dialogWidth, dialogY + dialogHeight, colorPaint);
        
        canvas.drawRect(buyButtonX, buyButtonY, buyButtonX + buttonWidth, buyButtonY + buttonHeight, colorPaint);
        // The buy outline is always drawn, but its label appears only when the item is affordable.
        if (buyButtonActive){
            canvas.drawText("Buy", buyButtonX + World_W/20, buyButtonY + World_H/20, colorPaint);
        }
        
        canvas.drawRect(cancelButtonX, cancelButtonY, cancelButtonX + buttonWidth, cancelButtonY + buttonHeight, colorPaint);
        canvas.drawText("cancel", cancelButtonX + World_W/20, cancelButtonY + World_H/20, colorPaint);
        
        canvas.drawText(Integer.toString(price) + "cr", priceX, priceY, colorPaint);
    }
    
    
}
