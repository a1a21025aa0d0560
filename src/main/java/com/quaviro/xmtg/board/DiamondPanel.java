/*
 * Holds the diamond balance and the tool buttons in the top part of the screen, and draws the
 * balance next to a counter image. The balance is stored in the game settings. The diamonds field
 * is a cached copy that addDiamonds, spendDiamonds and resetState reload from settings before use,
 * and draw shows whatever the cache holds. DiamondPanelListener sets mode and shows or removes
 * messagePanel. spendDiamonds and the listener add the shared gift dialog to this panel's parent,
 * so the panel must be attached before those paths run.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.quaviro.xmtg.GameApp;

class DiamondPanel extends Group {
   Button smashButton;
   Button colorButton;
   Button rotateButton;
   Button backButton;
   Button infoButton;
   Button helpButton;
   ScoreLabel messagePanel;
   /**
    * The listener sets 1 for the smash tool and 2 for the colour and rotate tools.
    */
   int mode; //当前道具模式，0 表示未选择
   /**
    * Cached balance; the settings value is the one that is read back before every change.
    */
   long diamonds;
   private ClickListener listener;
   private String text;
   BitmapFont font;
   private int panelWidth;
   private int panelHeight;
   private Texture counterTexture;

   public DiamondPanel() {
      diamonds = 0L;
      messagePanel = new ScoreLabel(this);
      panelWidth = 480;
      panelHeight = 320;
      // Occupies the top 320 pixels of the 800-pixel-high screen, from y = 480 up.
      this.setBounds(0.0F, 480.0F, panelWidth, panelHeight);
      diamonds = GameApp.settings.getDiamondAmount();
      font = GameApp.assets.smallFont;
      counterTexture = GameApp.assets.diamondCounterTexture;
      initButtons();
   }

   private void initButtons() {
      listener = new DiamondPanelListener(this);
      TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(GameApp.assets.smashButtonTexture));
      smashButton = new Button(drawable, drawable);
      smashButton.addListener(listener);
      // The three tool buttons share y = 145 and sit 63 pixels apart.
      smashButton.setBounds(21, 145, smashButton.getWidth(), smashButton.getHeight());
      addActor(smashButton);
      drawable = new TextureRegionDrawable(new TextureRegion(GameApp.assets.colorButtonTexture));
      colorButton = new Button(drawable, drawable);
      colorButton.addListener(listener);
      colorButton.setBounds(84, 145, colorButton.getWidth(), colorButton.getHeight());
      addActor(colorButton);
      drawable = new TextureRegionDrawable(new TextureRegion(GameApp.assets.rotateButtonTexture));
      rotateButton = new Button(drawable, drawable);
      rotateButton.addListener(listener);
      rotateButton.setBounds(147, 145, rotateButton.getWidth(), rotateButton.getHeight());
      addActor(rotateButton);
      drawable = new TextureRegionDrawable(new TextureRegion(GameApp.assets.panelBackButtonTexture));
      backButton = new Button(drawable, drawable);
      backButton.addListener(listener);
      backButton.setBounds(420, 260, 36, 40);
      addActor(backButton);
      drawable = new TextureRegionDrawable(new TextureRegion(GameApp.assets.infoButtonTexture));
      infoButton = new Button(drawable, drawable);
      infoButton.addListener(listener);
      infoButton.setBounds(290, 146, 60, 52);
      addActor(infoButton);
      drawable = new TextureRegionDrawable(new TextureRegion(GameApp.assets.panelHelpButtonTexture));
      helpButton = new Button(drawable, drawable);
      helpButton.addListener(listener);
      helpButton.setBounds(423, 161, 28, 26);
      addActor(helpButton);
   }

   public int getMode() {
      return mode;
   }

   public void addDiamonds(int count) {
      // Reloading first keeps any change made elsewhere to the stored amount, e.g. stored 7 plus 5
      // saves 12 even if the cache still held 3.
      diamonds = GameApp.settings.getDiamondAmount();
      diamonds += count;
      GameApp.settings.setDiamondAmount(diamonds);
   }

   public void resetMode() {
      mode = 0;
   }

   /**
    * Returns false and shows the gift dialog when the balance is too low; the stored count is
    * unchanged in that case. The panel must already have a parent.
    */
   public boolean spendDiamonds(int count) {
      // Checked against the stored amount, not the cache. Stored 12 with count 5 saves 7 and
      // returns true, while stored 3 stays 3 and returns false.
      diamonds = GameApp.settings.getDiamondAmount();
      if(diamonds >= count) {
         diamonds -= count;
         GameApp.settings.setDiamondAmount(diamonds);
         return true;
      } else {
         getParent().addActor(GameScreen.giftDialog);
         return false;
      }
   }

   public void removeMessage() {
      messagePanel.remove();
   }

   public void resetState() {
      diamonds = GameApp.settings.getDiamondAmount();
      // Clears any selected tool together with its message.
      mode = 0;
      removeMessage();
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      batch.draw(counterTexture, 295, 625, 168, 48);
      super.draw(batch, parentAlpha);
      font.setScale(0.9F);
      // Rebuilt every frame from the cache, so the shown number can lag the settings until one of
      // the reloading methods runs.
      text = String.valueOf(diamonds);
      // Shifts left 10 pixels per digit so longer numbers stay roughly right-aligned, e.g. "125"
      // starts at 392 - 30 = 362.
      font.draw(batch, text, 392 - text.length() * 10, 664.0F);
   }
}
