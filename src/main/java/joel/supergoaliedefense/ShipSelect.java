/*
 * Runs a pre-game upgrade dialog in which the player raises or lowers five stats (bullet size,
 * bullet speed, ship speed, bullet type, ship life) between a baseline and a limit, and each step
 * adds to or takes from a running credit price. Init sets the baselines and places the preview
 * ship. The UP and DOWN methods change one stat and creditPrice together. Buy charges the price to
 * SuperGoalieDefense.credits, while Cancel restores every stat to its baseline.
 * DrawShipSelectDialog runs once per frame: it draws the rows and bars, moves the preview ship,
 * and copies the current stats into SuperGoalieDefense.bullet_2[0] so the preview fires with them.
 */
package joel.supergoaliedefense;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

/**
 * Holds the dialog layout, fixed at construction, and the stat state, which lives across frames
 * and is read by the draw method.
 */
public class ShipSelect {
	/**
	 * Sets the paints, the screen layout, the first baselines and the limits. Init overwrites
	 * every baseline and the price, but not the limits or the layout.
	 */
	public ShipSelect(){
		colorPaint = new Paint();
		colorPaint.setStyle(Style.STROKE);
		colorPaint.setColor(Color.WHITE);
		colorPaint.setTextSize(6F);
		colorPaint2 = new Paint();
		colorPaint2.setStyle(Style.FILL);
		colorPaint2.setColor(Color.BLACK);
		colorPaint2.setTextSize(8F);
		objectColorPaint = new Paint();
		objectColorPaint.setStyle(Style.STROKE);
		objectColorPaint.setColor(Color.WHITE);
		objectColorPaint.setTextSize(8F);
		// Integer maths multiplies before dividing, so each fraction truncates once. With World_W
		// 400, dialogX is 40, dialogWidth 320 and buttonWidth 80, which puts the cancel button at
		// x 72 and the buy button at x 264.
		dialogX = SuperGoalieDefense.World_W * 2/20;
		dialogY = SuperGoalieDefense.World_H * 2/20; 
		dialogWidth = SuperGoalieDefense.World_W * 16/20; 
		dialogHeight = SuperGoalieDefense.World_H * 15/20; 
		dialogActive = false;
		buttonWidth = SuperGoalieDefense.World_W * 4/20;
		buttonHeight = SuperGoalieDefense.World_H * 2/20;
		cancelButtonX = dialogX + dialogWidth * 1/10;
		cancelButtonY = dialogY + dialogHeight * 8/10;
		buyButtonX = dialogX + dialogWidth * 7/10; 
		buyButtonY = dialogY + dialogHeight * 8/10; 
		
		// Each stat row sits one tenth of the dialog height below the last. The label is a tenth
		// of the width in, the minus box one button width further right, and the plus box five
		// tenths of the width beyond that. With World_W 400 the minus box is at x 152 and the plus
		// box at 312, so the bar runs from 172 to 312, 140 wide.
		BulletSizecoordX = dialogX + dialogWidth * 1/10;
		BulletSizecoordY = dialogY + dialogHeight * 1/10;
		BulletSizeDOWNcoordX = dialogX + buttonWidth + dialogWidth * 1/10;
		BulletSizeDOWNcoordY = dialogY + dialogHeight * 1/10;
		BulletSizeUPcoordX = dialogX + buttonWidth + dialogWidth * 6/10;
		BulletSizeUPcoordY = dialogY + dialogHeight * 1/10;

		BulletSpeedcoordX = dialogX + dialogWidth * 1/10;
		BulletSpeedcoordY = dialogY + dialogHeight * 2/10;
		BulletSpeedDOWNcoordX = dialogX + buttonWidth + dialogWidth * 1/10;
		BulletSpeedDOWNcoordY = dialogY + dialogHeight * 2/10;
		BulletSpeedUPcoordX = dialogX + buttonWidth + dialogWidth * 6/10;
		BulletSpeedUPcoordY = dialogY + dialogHeight * 2/10;
		
		ShipSpeedcoordX = dialogX + dialogWidth * 1/10;
		ShipSpeedcoordY = dialogY + dialogHeight * 3/10;
		ShipSpeedDOWNcoordX = dialogX + buttonWidth + dialogWidth * 1/10;
		ShipSpeedDOWNcoordY = dialogY + dialogHeight * 3/10;
		ShipSpeedUPcoordX = dialogX + buttonWidth + dialogWidth * 6/10;
		ShipSpeedUPcoordY = dialogY + dialogHeight * 3/10;

		BulletTypecoordX = dialogX + dialogWidth * 1/10;
		BulletTypecoordY = dialogY + dialogHeight * 4/10;
		BulletTypeDOWNcoordX = dialogX + buttonWidth + dialogWidth * 1/10;
		BulletTypeDOWNcoordY = dialogY + dialogHeight * 4/10;
		BulletTypeUPcoordX = dialogX + buttonWidth + dialogWidth * 6/10;
		BulletTypeUPcoordY = dialogY + dialogHeight * 4/10;
				
		ShipLifecoordX = dialogX + dialogWidth * 1/10;
		ShipLifecoordY = dialogY + dialogHeight * 5/10;
		ShipLifeDOWNcoordX = dialogX + buttonWidth + dialogWidth * 1/10;
		ShipLifeDOWNcoordY = dialogY + dialogHeight * 5/10;
		ShipLifeUPcoordX = dialogX + buttonWidth + dialogWidth * 6/10;
		ShipLifeUPcoordY = dialogY + dialogHeight * 5/10;
		dialogActive = false;
		angle = 0f;
		// Chained assignment gives the current value and its baseline the same start, so the price
		// begins at 0 and DOWN has nothing to undo.
		origbulletSizeHeight = bulletSizeHeight = (int) SuperGoalieDefense.convertPixelstoDP(6);
		origbulletSizeWidth = bulletSizeWidth = (int) SuperGoalieDefense.convertPixelstoDP(3);
		origbulletSpeed = bulletSpeed = SuperGoalieDefense.convertPixelstoDP(300F);
		origshipSpeed = shipSpeed = SuperGoalieDefense.convertPixelstoDP(7F);
		shipLife = 3;
		origshipLife = 3;
		bulletType = 2;
		origbulletType = 2;
		// These are the limits for UP. maxBulletSpeed sits below the bulletSpeed baseline that
		// Init sets, because the bullet speed UP step subtracts.
		maxShipLife = 5;
		maxBulletSpeed = 200;
		maxBulletSize = (int) SuperGoalieDefense.convertPixelstoDP(25);
		maxShipSpeed = SuperGoalieDefense.convertPixelstoDP(15F);
		maxBulletType = 5;
		creditPrice = 0;
	}
	/**
	 * Direction of the preview ship: 0 moves it right by shipSpeed each frame and 1 moves it left.
	 * It keeps its value between draw calls.
	 */
	int dir = 0;
	/**
	 * Field initializers run before the constructor body, so World_W and World_H must already hold
	 * the world size when a ShipSelect is created.
	 */
	int menucoordX = SuperGoalieDefense.World_W * 9/10;
	int menucoordY = SuperGoalieDefense.World_H * 1/20;
	int menuWidth = SuperGoalieDefense.World_W * 1/10;
	int menuHeight = SuperGoalieDefense.World_H * 1/20;
	int dialogX;
	int dialogY;
	int dialogWidth;
	int dialogHeight;
	public boolean dialogActive;
	int buttonWidth;
	int buttonHeight;
	int cancelButtonX; 
	int cancelButtonY;
	int buyButtonX;
	int buyButtonY;
	int BulletSizecoordX;
	int BulletSizecoordY;
	int BulletSizeDOWNcoordX;
	int BulletSizeDOWNcoordY;
	int BulletSizeUPcoordX;
	int BulletSizeUPcoordY;
	int BulletSpeedcoordX;
	int BulletSpeedcoordY;
	int BulletSpeedDOWNcoordX;
	int BulletSpeedDOWNcoordY;
	int BulletSpeedUPcoordX;
	int BulletSpeedUPcoordY;
	int ShipSpeedcoordX;
	int ShipSpeedcoordY;
	int ShipSpeedDOWNcoordX;
	int ShipSpeedDOWNcoordY;
	int ShipSpeedUPcoordX;
	int ShipSpeedUPcoordY;
	int BulletTypecoordX;
	int BulletTypecoordY;
	int BulletTypeDOWNcoordX;
	int BulletTypeDOWNcoordY;
	int BulletTypeUPcoordX;
	int BulletTypeUPcoordY;
	int ShipLifecoordX;
	int ShipLifecoordY;
	int ShipLifeDOWNcoordX;
	int ShipLifeDOWNcoordY;
	int ShipLifeUPcoordX;
	int ShipLifeUPcoordY;
	/**
	 * Shared rotation for the five spinning icons, grown by 5 on each draw call.
	 */
	float angle;
	int bulletSizeHeight;
	/**
	 * Each orig value is the baseline that DOWN stops at and that Cancel restores.
	 */
	int origbulletSizeHeight;
	int bulletSizeWidth;
	int origbulletSizeWidth;
	float bulletSpeed;
	float origbulletSpeed;
	float shipSpeed;
	float origshipSpeed;
	int shipLife;
	int origshipLife;
	int bulletType;
	int origbulletType;
	int maxShipLife;
	float maxBulletSpeed;
	int maxBulletSize;
	float maxShipSpeed;
	int maxBulletType;
	/**
	 * Running cost of the steps above the baselines. Each DOWN takes off exactly what the matching
	 * UP added, so once every stat is back at its baseline the price is 0 again.
	 */
	public int creditPrice;
	/**
	 * colorPaint is the white stroke used for outlines and text, colorPaint2 the black fill behind
	 * the dialog, and objectColorPaint is recoloured before each icon.
	 */
	Paint colorPaint;
	Paint colorPaint2;
	Paint objectColorPaint;
	
	/**
	 * From baseline 3 to limit 5 there are two steps, so a full life upgrade adds 200 to the
	 * price.
	 */
	public void setShipLifeUP(){
		if(shipLife != maxShipLife){
			creditPrice += 100;
			shipLife++;
		}
	}
	
	/**
	 * Refunds the 100 that one UP step added. The guard stops the value at its baseline.
	 */
	public void setShipLifeDOWN(){
		if(shipLife != origshipLife){
			creditPrice -= 100;
			shipLife--;
		}
	}

	/**
	 * There are three steps from 2 to 5 at 1000 each, so bullet type costs up to 3000, the most of
	 * any row.
	 */
	public void setBulletTypeUP(){
		if(bulletType != maxBulletType){
			creditPrice += 1000;
			bulletType++;
		}
	}
	
	public void setBulletTypeDOWN(){
		if(bulletType != origbulletType){
			creditPrice -= 1000;
			bulletType--;
		}
	}
	
	public void setBulletSizeUP(){
		// Only the height is compared with the limit, and the width moves in step with it.
		// Compound assignment truncates the float step to int, so a step may pass the limit once.
		if(bulletSizeHeight < maxBulletSize){
			creditPrice +=100 ;
			bulletSizeHeight += SuperGoalieDefense.convertPixelstoDP(1);
			bulletSizeWidth += SuperGoalieDefense.convertPixelstoDP(1);
		}
	}
	
	public void setBulletSizeDOWN(){
		if(bulletSizeHeight != origbulletSizeHeight){
			creditPrice -=100 ;
			// The whole pixels that UP added, so the steps land back on the baseline.
			bulletSizeHeight -= (int) SuperGoalieDefense.convertPixelstoDP(1);
			bulletSizeWidth -= (int) SuperGoalieDefense.convertPixelstoDP(1);
		}
	}
	
	/**
	 * UP lowers the stored value by 5 toward maxBulletSpeed. From Init's 270 the limit 200 is
	 * reached after 14 steps, at a cost of 1400.
	 */
	public void setBulletSpeedUP(){
		if(bulletSpeed != maxBulletSpeed){
			creditPrice += 100;
			bulletSpeed -= 5;
		}
	}
	
	/**
	 * Gives back the 5 and the 100 that one UP step took, and stops on reaching origbulletSpeed.
	 */
	public void setBulletSpeedDOWN(){
		if(bulletSpeed != origbulletSpeed){
			creditPrice -= 100;
			bulletSpeed += 5;
		}
	}
	
	/**
	 * Each step adds one dp-scaled unit. The guard tests for exact equality with maxShipSpeed.
	 */
	public void setShipSpeedUP(){
		if(shipSpeed != maxShipSpeed ){
			creditPrice += 100;
			shipSpeed += SuperGoalieDefense.convertPixelstoDP(1F);
		}
	}
	
	public void setShipSpeedDOWN(){
		if(shipSpeed != origshipSpeed ){
			creditPrice -= 100;
			shipSpeed -= SuperGoalieDefense.convertPixelstoDP(1F);
		}
	}

	
	
	/**
	 * Makes the current values the new baselines, zeroes the price and places the preview ship
	 * relative to the cancel button. It writes SuperGoalieDefense.player[0], so that entry must
	 * exist before the call.
	 */
	public void Init(){
		bulletSizeHeight = (int) SuperGoalieDefense.convertPixelstoDP(14);
		origbulletSizeHeight = bulletSizeHeight;
		bulletSizeWidth = (int) SuperGoalieDefense.convertPixelstoDP(7);
		origbulletSizeWidth = bulletSizeWidth;
		// Bullet speed here is a raw 270, not dp-scaled, like the raw limit 200 it moves toward.
		bulletSpeed = 270;
		origbulletSpeed = bulletSpeed;
		shipSpeed = SuperGoalieDefense.convertPixelstoDP(7);
		origshipSpeed = shipSpeed;
		shipLife = 3;
		origshipLife = shipLife;
		bulletType = 2;
		origbulletType = bulletType;
		creditPrice = 0;
		
		// set the preview ship's position, width and height
		SuperGoalieDefense.player[0].coordX = cancelButtonX + buttonHeight/4; 
		// The ship's y is 22 dp above the lower edge of the preview area, which the dialog draws
		// at a tenth of a button height above the cancel button.
		SuperGoalieDefense.player[0].coordY= cancelButtonY - 0.1f *buttonHeight-  SuperGoalieDefense.convertPixelstoDP(22);
		SuperGoalieDefense.player[0].height = SuperGoalieDefense.convertPixelstoDP(20);
		SuperGoalieDefense.player[0].width= SuperGoalieDefense.convertPixelstoDP(20);
		
	}
	
	/**
	 * Subtracts the price as it is, with no comparison here, so the caller decides whether the
	 * credits cover it. The stats and their orig baselines stay as they are.
	 */
	public void Buy(){
		SuperGoalieDefense.credits -= creditPrice;
		creditPrice = 0;
	}

	/**
	 * Restores every stat to its baseline and drops the price, with no change to credits.
	 */
	public void Cancel() {
		bulletSizeHeight = origbulletSizeHeight;
		bulletSizeWidth = origbulletSizeWidth;
		bulletSpeed = origbulletSpeed;
		shipSpeed = origshipSpeed;
		shipLife = origshipLife;
		bulletType = origbulletType;
		creditPrice = 0;
	}
	
	/**
	 * Besides drawing, this advances angle, moves the preview ship and updates bullet_2[0], so
	 * calling it twice in one frame doubles the animation speed.
	 */
	public void DrawShipSelectDialog(GLCanvas canvas){
		
	float diff=0;
	// The black fill is drawn first so that the white outline drawn next stays visible on top of
	// it.
	canvas.drawRect(dialogX,dialogY,dialogX+dialogWidth,dialogY+dialogHeight,colorPaint2);
	canvas.drawRect(dialogX,dialogY,dialogX+dialogWidth,dialogY+dialogHeight,colorPaint);	
	
	// select weapon text
	canvas.drawText("WEAPON LOAD OUT",dialogX + dialogWidth/2 -  SuperGoalieDefense.convertPixelstoDP(40), dialogY + 10,colorPaint);

	// draw the bullet size rectangle
	objectColorPaint.setColor(Color.YELLOW);
	// save and restore keep each rotation limited to its icon, so the labels and buttons drawn
	// afterwards are not turned.
	canvas.save();
	canvas.rotate(angle,BulletSizecoordX- SuperGoalieDefense.convertPixelstoDP(15),BulletSizecoordY+ SuperGoalieDefense.convertPixelstoDP(5));
	// The increment comes after the first rotate, so the bullet size icon turns 5 behind the other
	// four icons in each frame.
	angle += 5;
	canvas.drawRect(BulletSizecoordX- SuperGoalieDefense.convertPixelstoDP(20),BulletSizecoordY,BulletSizecoordX - SuperGoalieDefense.convertPixelstoDP(10),BulletSizecoordY+ SuperGoalieDefense.convertPixelstoDP(10),objectColorPaint);
	canvas.restore();
	canvas.drawText("bullet size",BulletSizecoordX,BulletSizecoordY,colorPaint);
	
	// draw the bullet Size DOWN rectangle
	canvas.drawRect(BulletSizeDOWNcoordX,BulletSizeDOWNcoordY,BulletSizeDOWNcoordX+buttonWidth/4,BulletSizeDOWNcoordY+buttonHeight/4,colorPaint);
	canvas.drawText("-",BulletSizeDOWNcoordX+buttonWidth/8-1,BulletSizeDOWNcoordY+buttonHeight/8,colorPaint);
	// The float cast avoids integer division. diff runs from 0 at the baseline to 1 at the max; if
	// the max equals the baseline it becomes NaN.
	diff = (float)(bulletSizeHeight-origbulletSizeHeight)/(maxBulletSize-origbulletSizeHeight);
	canvas.drawRect(BulletSizeDOWNcoordX+buttonWidth/4,BulletSizecoordY,BulletSizeDOWNcoordX+buttonWidth/4+(BulletSizeUPcoordX-BulletSizeDOWNcoordX-buttonWidth/4)*diff,BulletSizecoordY+buttonHeight/4,colorPaint);
	canvas.drawRect(BulletSizeUPcoordX,BulletSizeUPcoordY,BulletSizeUPcoordX+buttonWidth/4,BulletSizeUPcoordY+buttonHeight/4,colorPaint);
	canvas.drawText("+",BulletSizeUPcoordX+buttonWidth/8-1,BulletSizeUPcoordY+buttonHeight/8,colorPaint);
	
	// draw the bullet speed rectangle
	objectColorPaint.setColor(Color.BLUE);
	canvas.save();
	canvas.rotate(angle,BulletSpeedcoordX- SuperGoalieDefense.convertPixelstoDP(15),BulletSpeedcoordY+ SuperGoalieDefense.convertPixelstoDP(5));
	canvas.drawRect(BulletSpeedcoordX- SuperGoalieDefense.convertPixelstoDP(20),BulletSpeedcoordY,BulletSpeedcoordX -  SuperGoalieDefense.convertPixelstoDP(10),BulletSpeedcoordY+SuperGoalieDefense.convertPixelstoDP(10),objectColorPaint);
	canvas.restore();
	canvas.drawText("bullet speed",BulletSpeedcoordX,BulletSpeedcoordY,colorPaint);
	
	// draw the bullet speed DOWN rectangle
	canvas.drawRect(BulletSpeedDOWNcoordX,BulletSpeedDOWNcoordY,BulletSpeedDOWNcoordX+buttonWidth/4,BulletSpeedDOWNcoordY+buttonHeight/4,colorPaint);
	canvas.drawText("-",BulletSpeedDOWNcoordX+buttonWidth/8-1,BulletSpeedDOWNcoordY+buttonHeight/8,colorPaint);
	// Both differences turn negative once UP has run, so diff stays positive. One step gives
	// (265-270)/(200-270), about 0.07 of the bar.
	diff = (bulletSpeed-origbulletSpeed)/(maxBulletSpeed-origbulletSpeed);
	canvas.drawRect(BulletSpeedDOWNcoordX+buttonWidth/4,BulletSpeedcoordY,BulletSpeedDOWNcoordX+buttonWidth/4+(BulletSpeedUPcoordX-BulletSpeedDOWNcoordX-buttonWidth/4)*diff,BulletSpeedcoordY+buttonHeight/4,colorPaint);
	canvas.drawRect(BulletSpeedUPcoordX,BulletSpeedUPcoordY,BulletSpeedUPcoordX+buttonWidth/4,BulletSpeedUPcoordY+buttonHeight/4,colorPaint);
	canvas.drawText("+",BulletSpeedUPcoordX+buttonWidth/8-1,BulletSpeedUPcoordY+buttonHeight/8,colorPaint);
	
	// draw the ship speed rectangle
	objectColorPaint.setColor(Color.MAGENTA);
	canvas.save();
	canvas.rotate(angle,ShipSpeedcoordX- SuperGoalieDefense.convertPixelstoDP(15),ShipSpeedcoordY+ SuperGoalieDefense.convertPixelstoDP(5));
	canvas.drawRect(ShipSpeedcoordX-  SuperGoalieDefense.convertPixelstoDP(20),ShipSpeedcoordY,ShipSpeedcoordX -  SuperGoalieDefense.convertPixelstoDP(10),ShipSpeedcoordY+ SuperGoalieDefense.convertPixelstoDP(10),objectColorPaint);
	canvas.restore();
	canvas.drawText("ship speed",ShipSpeedcoordX,ShipSpeedcoordY,colorPaint);

	// draw the Ship Speed DOWN rectangle
	canvas.drawRect(ShipSpeedDOWNcoordX,ShipSpeedDOWNcoordY,ShipSpeedDOWNcoordX+buttonWidth/4,ShipSpeedDOWNcoordY+buttonHeight/4,colorPaint);
	canvas.drawText("-",ShipSpeedDOWNcoordX+buttonWidth/8-1,ShipSpeedDOWNcoordY+buttonHeight/8,colorPaint);
	// All operands here are float, so no cast is needed for the 0 to 1 fraction.
	diff = (shipSpeed-origshipSpeed)/(maxShipSpeed-origshipSpeed);
	canvas.drawRect(ShipSpeedDOWNcoordX+buttonWidth/4,ShipSpeedcoordY,ShipSpeedDOWNcoordX+buttonWidth/4+(ShipSpeedUPcoordX-ShipSpeedDOWNcoordX-buttonWidth/4)*diff,ShipSpeedcoordY+buttonHeight/4,colorPaint);
	canvas.drawRect(ShipSpeedUPcoordX,ShipSpeedUPcoordY,ShipSpeedUPcoordX+buttonWidth/4,ShipSpeedUPcoordY+buttonHeight/4,colorPaint);
	canvas.drawText("+",ShipSpeedUPcoordX+buttonWidth/8-1,ShipSpeedUPcoordY+buttonHeight/8,colorPaint);
	
	// draw the Bullet Type rectangle
	objectColorPaint.setColor(Color.RED);
	canvas.save();
	canvas.rotate(angle,BulletTypecoordX- SuperGoalieDefense.convertPixelstoDP(15),BulletTypecoordY+ SuperGoalieDefense.convertPixelstoDP(5));
	canvas.drawRect(BulletTypecoordX- SuperGoalieDefense.convertPixelstoDP(20),BulletTypecoordY,BulletTypecoordX -  SuperGoalieDefense.convertPixelstoDP(10),BulletTypecoordY+ SuperGoalieDefense.convertPixelstoDP(10),objectColorPaint);
	canvas.restore();
	canvas.drawText("bullet type",BulletTypecoordX,BulletTypecoordY,colorPaint);
	
	// draw the Bullet Type DOWN rectangle
	canvas.drawRect(BulletTypeDOWNcoordX,BulletTypeDOWNcoordY,BulletTypeDOWNcoordX+buttonWidth/4,BulletTypeDOWNcoordY+buttonHeight/4,colorPaint);
	canvas.drawText("-",BulletTypeDOWNcoordX+buttonWidth/8-1,BulletTypeDOWNcoordY+buttonHeight/8,colorPaint);
	// Without the cast, (3-2)/(5-2) would be integer 0 and the bar would never grow.
	diff = (float)(bulletType-origbulletType)/(maxBulletType-origbulletType);
	canvas.drawRect(BulletTypeDOWNcoordX+buttonWidth/4,BulletTypecoordY,BulletTypeDOWNcoordX+buttonWidth/4+(BulletTypeUPcoordX-BulletTypeDOWNcoordX-buttonWidth/4)*diff,BulletTypecoordY+buttonHeight/4,colorPaint);
	canvas.drawRect(BulletTypeUPcoordX,BulletTypeUPcoordY,BulletTypeUPcoordX+buttonWidth/4,BulletTypeUPcoordY+buttonHeight/4,colorPaint);
	canvas.drawText("+",BulletTypeUPcoordX+buttonWidth/8-1,BulletTypeUPcoordY+buttonHeight/8,colorPaint);
	
	// draw the Ship Life rectangle
	objectColorPaint.setColor(Color.GREEN);
	canvas.save();
	canvas.rotate(angle,ShipLifecoordX- SuperGoalieDefense.convertPixelstoDP(15),ShipLifecoordY+ SuperGoalieDefense.convertPixelstoDP(5));
	canvas.drawRect(ShipLifecoordX-SuperGoalieDefense.convertPixelstoDP(20),ShipLifecoordY,ShipLifecoordX -  SuperGoalieDefense.convertPixelstoDP(10),ShipLifecoordY+ SuperGoalieDefense.convertPixelstoDP(10),objectColorPaint);
	canvas.restore();
	canvas.drawText("Ship Life",ShipLifecoordX,ShipLifecoordY,colorPaint);
	
	// draw the Ship Life DOWN rectangle
	canvas.drawRect(ShipLifeDOWNcoordX,ShipLifeDOWNcoordY,ShipLifeDOWNcoordX+buttonWidth/4,ShipLifeDOWNcoordY+buttonHeight/4,colorPaint);
	canvas.drawText("-",ShipLifeDOWNcoordX+buttonWidth/8-1,ShipLifeDOWNcoordY+buttonHeight/8,colorPaint);
	// Ship life 4 gives (4-3)/(5-3) = 0.5, which fills half the bar.
	diff = (float)(shipLife-origshipLife)/(maxShipLife-origshipLife);
	canvas.drawRect(ShipLifeDOWNcoordX+buttonWidth/4,ShipLifecoordY,ShipLifeDOWNcoordX+buttonWidth/4+(ShipLifeUPcoordX-ShipLifeDOWNcoordX-buttonWidth/4)*diff,ShipLifecoordY+buttonHeight/4,colorPaint);
	canvas.drawRect(ShipLifeUPcoordX,ShipLifeUPcoordY,ShipLifeUPcoordX+buttonWidth/4,ShipLifeUPcoordY+buttonHeight/4,colorPaint);
	canvas.drawText("+",ShipLifeUPcoordX+buttonWidth/8-1,ShipLifeUPcoordY+buttonHeight/8,colorPaint);
	
	// draw the area above the cancel button in which the preview ship moves
	canvas.drawRect(cancelButtonX, cancelButtonY - 1.8f*buttonHeight, cancelButtonX + buttonWidth*2, cancelButtonY -0.1f*buttonHeight,colorPaint);
	
	// draw the preview ship and move it back and forth inside the area
	SuperGoalieDefense.colorPaint.setColor(Color.WHITE);
	// The ship is drawn before it moves, so each move shows up on the next frame.
	canvas.drawBitmap(17, SuperGoalieDefense.player[0].coordX,SuperGoalieDefense.player[0].coordY ,SuperGoalieDefense.player[0].getWidth(), SuperGoalieDefense.player[0].getHeight(), SuperGoalieDefense.colorPaint);
	// It turns left once its x plus two widths reaches the area's right edge, and right once it
	// comes within one width of the left edge. With cancelButtonX 72, buttonWidth 80 and width 20,
	// it heads left at x 192 and right again at x 92.
	if( SuperGoalieDefense.player[0].coordX+ 2*SuperGoalieDefense.player[0].width  >= cancelButtonX + buttonWidth*2){
		dir= 1;
	}
	else if(SuperGoalieDefense.player[0].coordX - SuperGoalieDefense.player[0].width <= cancelButtonX){
		dir = 0;
	}
		// shipSpeed is the upgraded value, so a faster ship shows as a faster sweep.
		if(dir==0){
		SuperGoalieDefense.player[0].coordX =  SuperGoalieDefense.player[0].coordX + shipSpeed;
	}
		else{
		SuperGoalieDefense.player[0].coordX =  SuperGoalieDefense.player[0].coordX - shipSpeed;
	}
	
	// initialize the heigth and width of the bullet
	SuperGoalieDefense.bullet_2[0].height = bulletSizeHeight;
	// The stats are copied every frame, so a change made by UP or DOWN shows in the preview on the
	// next frame.
	SuperGoalieDefense.bullet_2[0].width = bulletSizeWidth;
	// initialize the bullet frequency according to its speed
	SuperGoalieDefense.bullet_2[0].bulletFrequency = bulletSpeed;
	// initialize the bullet type
	SuperGoalieDefense.bullet_2[0].bulletType = bulletType;
	// update the bullets from the top center of the preview ship
	SuperGoalieDefense.bullet_2[0].update( SuperGoalieDefense.player[0].coordX + (SuperGoalieDefense.player[0].getWidth()/2f) - (SuperGoalieDefense.bullet_2[0].width/2f) , SuperGoalieDefense.player[0].coordY-(SuperGoalieDefense.player[0].getHeight()/2f) ,  SuperGoalieDefense.showGameOver);
	SuperGoalieDefense.bullet_2[0].drawBullets(canvas);
	// kill bullets that leave the preview area
		for(int i=0; i<SuperGoalieDefense.bullet_2[0].MAX_BULLET; i++){
		if(SuperGoalieDefense.bullet_2[0].bullet[i].getAlive() == true){
		if( SuperGoalieDefense.bullet_2[0].bullet[i].coordY < cancelButtonY - 1.7f*buttonHeight){
			SuperGoalieDefense.bullet_2[0].bullet[i].setAlive(false);
		}
		if(SuperGoalieDefense.bullet_2[0].bullet[i].coordX  < cancelButtonX  ){
			SuperGoalieDefense.bullet_2[0].bullet[i].setAlive(false);
		}
		// The right check uses the bullet's right edge and the left check its left edge, so only a
		// bullet wholly inside the area stays alive.
		if(SuperGoalieDefense.bullet_2[0].bullet[i].coordX  + SuperGoalieDefense.bullet_2[0].bullet[i].width > cancelButtonX + buttonWidth*2  ){
			SuperGoalieDefense.bullet_2[0].bullet[i].setAlive(false);
		}
		}
	}
	

	// draw the Total Price
	canvas.drawText("Total price",buyButtonX,buyButtonY-buttonHeight,colorPaint);
	// Shows the running price under the label, 10 dp lower.
	canvas.drawText(Integer.toString(creditPrice),buyButtonX,buyButtonY-buttonHeight+SuperGoalieDefense.convertPixelstoDP(10),colorPaint);
	
	// draw the Buy and Start button in the dialog
	canvas.drawRect(buyButtonX,buyButtonY,buyButtonX+buttonWidth,buyButtonY+buttonHeight,colorPaint);
	// The box is always drawn, but the label appears only when the price is above 0 and the
	// credits cover it. With a price of 0 the box stays empty.
	if(SuperGoalieDefense.credits>=creditPrice && creditPrice>0){
	canvas.drawText("Buy and",buyButtonX+buttonWidth*1/10,buyButtonY+buttonHeight/2,colorPaint);
	canvas.drawText("Start",buyButtonX+buttonWidth*1/10,buyButtonY+buttonHeight/2+SuperGoalieDefense.convertPixelstoDP(10),colorPaint); 
	}
	
	// draw the Cancel button in the dialog
	canvas.drawRect(cancelButtonX,cancelButtonY,cancelButtonX+buttonWidth,cancelButtonY+buttonHeight,colorPaint);
	// The button at the cancel position is labelled Start, and its rectangle uses the same
	// cancelButtonX and cancelButtonY that place the preview area.
	canvas.drawText("Start",cancelButtonX+buttonWidth*3/10,cancelButtonY+buttonHeight/2,colorPaint);
	
}

}
