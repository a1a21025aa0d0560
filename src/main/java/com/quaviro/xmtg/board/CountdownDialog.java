/*
 * Shows a full-screen retry prompt with a ten-second countdown that, on reaching zero, tries to
 * charge five diamonds through the diamond panel and restart the level. The constructor takes
 * shared fonts and textures from the game assets and wires both buttons to one
 * CountdownDialogListener, which reads the package-private button and secondsLeft fields. The
 * countdown lives in two fields: countdown holds fractional seconds and secondsLeft the whole
 * seconds shown. Both are reset whenever the dialog is attached or detached.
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

public class CountdownDialog extends Group {
   Button confirmButton;
   Button cancelButton;
   private ClickListener listener;
   private BitmapFont smallFont;
   private BitmapFont largeFont;
   private Texture backgroundTexture;
   private Texture panelTexture;
   private Texture characterTexture;
   /**
    * Fractional seconds remaining; act lowers it by each frame's delta.
    */
   private float countdown = 10.0F;
   /**
    * Whole seconds shown. Zero means the countdown has stopped, either because it ran out or
    * because the confirm button set it.
    */
   int secondsLeft = 10;
   private String message = "继续反腐打贪官！";
   private String hint = "挑战一次需要五个钻石。";

   public CountdownDialog() {
      this.setBounds(0.0F, 0.0F, 480.0F, 800.0F);
      this.smallFont = GameApp.assets.smallFont;
      this.largeFont = GameApp.assets.largeFont;
      this.backgroundTexture = GameApp.assets.dialogMaskTexture;
      this.panelTexture = GameApp.assets.dialogPanelTexture;
      this.characterTexture = GameApp.assets.countdownImageTexture;
      this.initButtons();
   }

   private void initButtons() {
      this.listener = new CountdownDialogListener(this);
      TextureRegion region = new TextureRegion(GameApp.assets.closeButtonTexture);
      TextureRegionDrawable drawable = new TextureRegionDrawable(region);
      this.cancelButton = new Button(drawable, drawable);
      this.cancelButton.setBounds(380.0F, 480.0F, region.getRegionWidth(), region.getRegionHeight());
      this.cancelButton.addListener(this.listener);
      this.addActor(this.cancelButton);
      region = new TextureRegion(GameApp.assets.confirmButtonTexture);
      drawable = new TextureRegionDrawable(region);
      this.confirmButton = new Button(drawable, drawable);
      // Centred horizontally with integer division, e.g. a 200-pixel-wide button gets x = (480 -
      // 200) / 2 = 140.
      this.confirmButton.setBounds((480 - region.getRegionWidth()) / 2, 155.0F, region.getRegionWidth(), region.getRegionHeight());
      this.confirmButton.addListener(this.listener);
      this.addActor(this.confirmButton);
   }

   @Override
   public void act(float delta) {
      super.act(delta);
      if(this.secondsLeft != 0) {
         this.countdown -= delta;
         // The cast truncates, so 9.4 shows as 9 and any value under 1.0 gives 0. That ends the
         // countdown, because act only counts while secondsLeft is non-zero.
         this.secondsLeft = (int)this.countdown;
         // The charge is tried only on the frame secondsLeft turns zero. If it fails,
         // spendDiamonds shows the gift dialog and this dialog stays open with the countdown
         // stopped.
         if(this.secondsLeft == 0 && GameScreen.diamondPanel.spendDiamonds(5)) {
            GameScreen.board.retryLevel();
            this.remove();
         }
      }

   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      batch.draw(this.backgroundTexture, 0.0F, 0.0F, 480.0F, 800.0F);
      batch.draw(this.panelTexture, 50.0F, 120.0F, 380.0F, 400.0F);
      batch.draw(this.characterTexture, 103.0F, 380.0F, 274.0F, 228.0F);
      // The fonts are shared assets, so each scale is set just before use rather than assumed from
      // an earlier draw.
      this.largeFont.setScale(1.5F);
      this.largeFont.drawWrapped(batch, this.message, 120.0F, 360.0F, 280.0F);
      // Children are drawn after the message and before the seconds and hint text, so those two
      // texts stay on top of the buttons.
      super.draw(batch, parentAlpha);
      this.largeFont.setScale(0.7F);
      if(this.secondsLeft != 0) {
         this.largeFont.draw(batch, this.secondsLeft + "秒", 325.0F, 208.0F);
      }

      this.smallFont.setScale(0.5F);
      this.smallFont.draw(batch, this.hint, 160.0F, 155.0F);
   }

   @Override
   protected void setParent(Group parent) {
      super.setParent(parent);
      // Runs on both addActor and remove, so each showing starts again from 10 seconds.
      this.countdown = 10.0F;
      this.secondsLeft = 10;
   }
}
