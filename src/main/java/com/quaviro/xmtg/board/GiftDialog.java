/*
 * Full-screen gift offer group. It draws a background, frame, title, subtitle, two diamond icons
 * with amounts and a small hint line, and holds a close button, a pay button and a pulsing glow
 * actor. Both buttons share one GiftClickListener, which reads closeButton and payButton. The
 * amounts and the hint depend on Settings.isMusicOn(), read on each frame, which is the same
 * setting GiftClickListener uses to pick the payment arguments.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.quaviro.xmtg.Settings;
import com.quaviro.xmtg.GameAssets;

public class GiftDialog extends Group
{

    public GiftDialog()
    {
        setBounds(0.0F, 0.0F, 480F, 800F);
        font = GameAssets.font;
        background = GameAssets.dialogBackground;
        panelFrame = GameAssets.panelFrame;
        titleImage = GameAssets.titleImage;
        subtitleImage = GameAssets.subtitleImage;
        glowTexture = GameAssets.glowTexture;
        diamondTexture = GameAssets.diamondTexture;
        buildChildren();
    }

    private void buildChildren()
    {
        // The listener is created before the buttons because both buttons register it.
        clickListener = new GiftClickListener(this);
        TextureRegion region = new TextureRegion(GameAssets.closeButtonTexture);
        TextureRegionDrawable drawable = new TextureRegionDrawable(region);
        closeButton = new Button(drawable, drawable);
        closeButton.setBounds(380F, 600F, region.getRegionWidth(), region.getRegionHeight());
        closeButton.addListener(clickListener);
        addActor(closeButton);
        TextureRegion region1 = new TextureRegion(GameAssets.buttonTexture);
        TextureRegionDrawable drawable1 = new TextureRegionDrawable(region1);
        payButton = new Button(drawable1, drawable1);
        payButton.setBounds((480 - region1.getRegionWidth()) / 2, 230F, region1.getRegionWidth(), region1.getRegionHeight());
        payButton.addListener(clickListener);
        addActor(payButton);
        // GiftGlowActor draws glowTexture at its own bounds, so the size and move actions below
        // animate the picture.
        Actor glow = new GiftGlowActor(this);
        glow.setBounds(100F, 350F, 146F, 146F);
        // Shrinking to 100 while moving to (123, 373) keeps the centre fixed: 100 + 146 / 2 = 173
        // and 123 + 100 / 2 = 173 on each axis.
        ParallelAction shrink = Actions.parallel(Actions.sizeTo(100F, 100F, 1.0F), Actions.moveTo(123F, 373F, 1.0F));
        ParallelAction grow = Actions.parallel(Actions.sizeTo(146F, 146F, 1.0F), Actions.moveTo(100F, 350F, 1.0F));
        // One loop lasts 2 seconds, 1 to shrink and 1 to grow back, and repeats for as long as the
        // actor acts.
        glow.addAction(Actions.forever(Actions.sequence(shrink, grow)));
        addActor(glow);
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        batch.draw(background, 0.0F, 0.0F, 480F, 800F);
        batch.draw(panelFrame, 50F, 200F, 380F, 440F);
        batch.draw(titleImage, (480 - titleImage.getWidth()) / 2, 620F, titleImage.getWidth() + 5, titleImage.getHeight() + 5);
        batch.draw(subtitleImage, (480 - subtitleImage.getWidth()) / 2, 575F, subtitleImage.getWidth(), subtitleImage.getHeight());
        batch.draw(diamondTexture, 250F, 430F, 48F, 48F);
        batch.draw(diamondTexture, 274F, 380F, 48F, 48F);
        font.setScale(1.0F);
        font.draw(batch, "\u4E70 ", 250F, 520F);
        // Each amount text follows the music setting and is drawn up and to the right of its
        // diamond icon.
        font.draw(batch, Settings.isMusicOn() ? "50\u4E2A" : "30\u4E2A", 300F, 480F);
        font.draw(batch, Settings.isMusicOn() ? "50\u4E2A" : "25\u4E2A", 324F, 430F);
        // setScale changes the shared font, so the small hint scale stays in effect until the next
        // draw resets it; this method sets 1.0 first.
        font.setScale(0.4F);
        font.drawWrapped(batch, Settings.isMusicOn() ? longHint : shortHint, 130F, 335F, 240F);
        // Children are drawn last so the buttons and glow sit above the painted background.
        super.draw(batch, parentAlpha);
    }

    private ClickListener clickListener;
    Button closeButton;
    Button payButton;
    private String shortHint = "\u63D0\u793A:\u62A2\u793C\u5305\u54AF\uFF01\u793C\u5305\u5185\u542B55\u4E2A\u94BB\u77F3\uFF01\u70B9\u51FB\u9886\u53D6\u60A8\u5C06\u901A\u8FC7\u77ED\u4FE1\u65B9\u5F0F\u652F\u4ED86\u5143\u3002";
    private String longHint = "\u63D0\u793A:\u62A2\u793C\u5305\u54AF\uFF01\u793C\u5305\u5185\u542B100\u4E2A\u94BB\u77F3\uFF01\u70B9\u51FB\u9886\u53D6\u60A8\u5C06\u901A\u8FC7\u77ED\u4FE1\u65B9\u5F0F\u652F\u4ED810\u5143\u3002";
    private BitmapFont font;
    private Texture background;
    private Texture panelFrame;
    private Texture titleImage;
    private Texture subtitleImage;
    /**
     * This field is package-private because GiftGlowActor reads it when drawing.
     */
    Texture glowTexture;
    private Texture diamondTexture;

}
