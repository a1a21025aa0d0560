/*
 * Pause menu drawn over the whole screen: a mask, a panel, title and subtitle images, then four
 * buttons handled by MenuDialogListener. Adding it to any group pauses the sound and the current
 * screen, and removing it resumes both. This works because scene2d calls setParent with the new
 * group on addActor and with null on remove. Any path that closes the menu must therefore go
 * through remove for play to continue.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.quaviro.xmtg.GameApp;

public class MenuDialog extends Group {
   Button closeButton;
   Button startButton;
   Button helpButton;
   Button backButton;
   private ClickListener listener;
   private Texture backgroundTexture;
   private Texture panelTexture;
   private Texture titleTexture;
   private Texture subtitleTexture;

   public MenuDialog() {
      this.setBounds(0.0F, 0.0F, 480.0F, 800.0F);
      this.backgroundTexture = GameApp.assets.dialogMaskTexture;
      this.panelTexture = GameApp.assets.dialogPanelTexture;
      this.titleTexture = GameApp.assets.menuTitleTexture;
      this.subtitleTexture = GameApp.assets.menuSubtitleTexture;
      this.initButtons();
   }

   private void initButtons() {
      this.listener = new MenuDialogListener(this);
      TextureRegion region = new TextureRegion(GameApp.assets.closeButtonTexture);
      TextureRegionDrawable drawable = new TextureRegionDrawable(region);
      this.closeButton = new Button(drawable, drawable);
      this.closeButton.setBounds(380.0F, 600.0F, region.getRegionWidth(), region.getRegionHeight());
      this.closeButton.addListener(this.listener);
      this.addActor(this.closeButton);
      region = new TextureRegion(GameApp.assets.helpButtonTexture);
      drawable = new TextureRegionDrawable(region);
      this.helpButton = new Button(drawable, drawable);
      // Centred in both axes, then raised 70 pixels, e.g. a button 80 high gets y = (800 - 80) / 2
      // + 70 = 430.
      this.helpButton.setBounds((480 - region.getRegionWidth()) / 2, (800 - region.getRegionHeight()) / 2 + 70, region.getRegionWidth(), region.getRegionHeight());
      this.helpButton.addListener(this.listener);
      this.addActor(this.helpButton);
      region = new TextureRegion(GameApp.assets.startButtonTexture);
      drawable = new TextureRegionDrawable(region);
      this.startButton = new Button(drawable, drawable);
      // The button is 2 pixels shorter than its image.
      this.startButton.setBounds((480 - region.getRegionWidth()) / 2, 310.0F, region.getRegionWidth(), region.getRegionHeight() - 2);
      this.startButton.addListener(this.listener);
      this.addActor(this.startButton);
      TextureRegion backRegion = new TextureRegion(GameApp.assets.backButtonTexture);
      TextureRegionDrawable backDrawable = new TextureRegionDrawable(backRegion);
      this.backButton = new Button(backDrawable, backDrawable);
      // Placed so its top edge is at y = 300, just under the start button's bottom at 310.
      this.backButton.setBounds((480 - backRegion.getRegionWidth()) / 2, 300 - backRegion.getRegionHeight(), backRegion.getRegionWidth(), backRegion.getRegionHeight() - 2);
      this.backButton.addListener(this.listener);
      this.addActor(this.backButton);
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      batch.draw(this.backgroundTexture, 0.0F, 0.0F, 480.0F, 800.0F);
      batch.draw(this.panelTexture, 50.0F, 200.0F, 380.0F, 440.0F);
      // The title is stretched 5 pixels wider and taller than its texture and sits at y = 620,
      // above the subtitle.
      batch.draw(this.titleTexture, (480 - this.titleTexture.getWidth()) / 2, 620.0F, this.titleTexture.getWidth() + 5, this.titleTexture.getHeight() + 5);
      batch.draw(this.subtitleTexture, (480 - this.subtitleTexture.getWidth()) / 2, 575.0F, this.subtitleTexture.getWidth(), this.subtitleTexture.getHeight());
      // Buttons are drawn last, over the panel images.
      super.draw(batch, parentAlpha);
   }

   @Override
   protected void setParent(Group parent) {
      super.setParent(parent);
      // A null parent means the dialog was just removed.
      if(parent == null) {
         GameApp.sound.resume();
         GameApp.screen.setPaused(false);
      } else {
         GameApp.sound.pause();
         GameApp.screen.setPaused(true);
      }

   }
}
