package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.quaviro.xmtg.Settings;
import com.quaviro.xmtg.GameAssets;

/**
 * Full-screen 480x800 purchase dialog. Its text and prices depend on Settings.isMusicOn().
 */
public class GiftDialog extends com.badlogic.gdx.scenes.scene2d.Group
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
        clickListener = new GiftClickListener(this);
        com.badlogic.gdx.graphics.g2d.TextureRegion textureregion = new TextureRegion(GameAssets.closeButtonTexture);
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable textureregiondrawable = new TextureRegionDrawable(textureregion);
        closeButton = new Button(textureregiondrawable, textureregiondrawable);
        // Placed at a fixed position; its size comes from the close texture.
        closeButton.setBounds(380F, 600F, textureregion.getRegionWidth(), textureregion.getRegionHeight());
        closeButton.addListener(clickListener);
        addActor(closeButton);
        com.badlogic.gdx.graphics.g2d.TextureRegion textureregion1 = new TextureRegion(GameAssets.buttonTexture);
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable textureregiondrawable1 = new TextureRegionDrawable(textureregion1);
        payButton = new Button(textureregiondrawable1, textureregiondrawable1);
        // Integer division centres the button horizontally. For example, a 200-wide texture gives
        // x = (480 - 200) / 2 = 140.
        payButton.setBounds((480 - textureregion1.getRegionWidth()) / 2, 230F, textureregion1.getRegionWidth(), textureregion1.getRegionHeight());
        payButton.addListener(clickListener);
        addActor(payButton);
        // This pulsing glow reads dialog.glowTexture, so that field must be set before
        // buildChildren runs.
        com.badlogic.gdx.scenes.scene2d.Actor actor = new GiftGlowActor(this);
        actor.setBounds(100F, 350F, 146F, 146F);
        // The glow shrinks from 146 to 100 while moving by 23, so its centre stays fixed. For
        // example, 100 + 73 = 123 + 50 = 173 horizontally and 350 + 73 = 373 + 50 = 423
        // vertically.
        com.badlogic.gdx.scenes.scene2d.actions.ParallelAction parallelaction = Actions.parallel(Actions.sizeTo(100F, 100F, 1.0F), Actions.moveTo(123F, 373F, 1.0F));
        com.badlogic.gdx.scenes.scene2d.actions.ParallelAction parallelaction1 = Actions.parallel(Actions.sizeTo(146F, 146F, 1.0F), Actions.moveTo(100F, 350F, 1.0F));
        actor.addAction(Actions.forever(Actions.sequence(parallelaction, parallelaction1)));
        addActor(actor);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float f)
    {
        // The background and frame are drawn before super.draw, so the child buttons and glow
        // appear on top of them.
        batch.draw(background, 0.0F, 0.0F, 480F, 800F);
        batch.draw(panelFrame, 50F, 200F, 380F, 440F);
        batch.draw(titleImage, (480 - titleImage.getWidth()) / 2, 620F, titleImage.getWidth() + 5, titleImage.getHeight() + 5);
        batch.draw(subtitleImage, (480 - subtitleImage.getWidth()) / 2, 575F, subtitleImage.getWidth(), subtitleImage.getHeight());
        batch.draw(diamondTexture, 250F, 430F, 48F, 48F);
        batch.draw(diamondTexture, 274F, 380F, 48F, 48F);
        // The font's scale is shared state, so every draw sets it explicitly before use.
        font.setScale(1.0F);
        font.draw(batch, "\u4E70 ", 250F, 520F);
        String s = Settings.isMusicOn() ? "50\u4E2A" : "30\u4E2A";
        font.draw(batch, s, 300F, 480F);
        String s1 = Settings.isMusicOn() ? "50\u4E2A" : "25\u4E2A";
        font.draw(batch, s1, 324F, 430F);
        font.setScale(0.4F);
        // The hint text wraps within 240 pixels, starting at x 130.
        font.drawWrapped(batch, Settings.isMusicOn() ? longHint : shortHint, 130F, 335F, 240F);
        super.draw(batch, f);
    }

    private com.badlogic.gdx.scenes.scene2d.utils.ClickListener clickListener;
    com.badlogic.gdx.scenes.scene2d.ui.Button closeButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button payButton;
    private String shortHint = "\u63D0\u793A:\u62A2\u793C\u5305\u54AF\uFF01\u793C\u5305\u5185\u542B55\u4E2A\u94BB\u77F3\uFF01\u70B9\u51FB\u9886\u53D6\u60A8\u5C06\u901A\u8FC7\u77ED\u4FE1\u65B9\u5F0F\u652F\u4ED86\u5143\u3002";
    private String longHint = "\u63D0\u793A:\u62A2\u793C\u5305\u54AF\uFF01\u793C\u5305\u5185\u542B100\u4E2A\u94BB\u77F3\uFF01\u70B9\u51FB\u9886\u53D6\u60A8\u5C06\u901A\u8FC7\u77ED\u4FE1\u65B9\u5F0F\u652F\u4ED810\u5143\u3002";
    private com.badlogic.gdx.graphics.g2d.BitmapFont font;
    private com.badlogic.gdx.graphics.Texture background;
    private com.badlogic.gdx.graphics.Texture panelFrame;
    private com.badlogic.gdx.graphics.Texture titleImage;
    private com.badlogic.gdx.graphics.Texture subtitleImage;
    com.badlogic.gdx.graphics.Texture glowTexture;
    private com.badlogic.gdx.graphics.Texture diamondTexture;

}
