package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.quaviro.xmtg.AndroidLauncher;
import com.quaviro.xmtg.GameAssets;

/**
 * Full-screen redeem-code dialog. Attaching it shows a platform input overlay and detaching it
 * hides that overlay.
 */
public class ExchangeCodeDialog extends com.badlogic.gdx.scenes.scene2d.Group
{

    public ExchangeCodeDialog()
    {
        instructionText = "\u8BF7\u5728\u4E0B\u65B9\u8F93\u5165\u83B7\u5F97\u7684\u5151\u6362\u7801\u7136\u540E\u70B9\u51FB\u9886\u53D6\u6309\u94AE\u5373\u53EF\u53D6\u56DE\u8D2D\u4E70\u7684\u94BB\u77F3\u3002";
        inputPrefix = "\u8F93\u5165\u5185\u5BB9\u6D4B\u8BD5:";
        setBounds(0.0F, 0.0F, 480F, 800F);
        font = GameAssets.font;
        background = GameAssets.dialogBackground;
        panelFrame = GameAssets.panelFrameAlt;
        titleImage = GameAssets.titleImage;
        subtitleImage = GameAssets.exchangeSubtitleImage;
        fieldTexture = GameAssets.fieldTexture;
        buildChildren();
    }

    private void buildChildren()
    {
        clickListener = new ExchangeCodeClickListener(this);
        com.badlogic.gdx.graphics.g2d.TextureRegion textureregion = new TextureRegion(GameAssets.closeButtonTexture);
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable textureregiondrawable = new TextureRegionDrawable(textureregion);
        closeButton = new Button(textureregiondrawable, textureregiondrawable);
        closeButton.setBounds(380F, 600F, textureregion.getRegionWidth(), textureregion.getRegionHeight());
        closeButton.addListener(clickListener);
        addActor(closeButton);
        com.badlogic.gdx.graphics.g2d.TextureRegion textureregion1 = new TextureRegion(GameAssets.buttonTexture);
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable textureregiondrawable1 = new TextureRegionDrawable(textureregion1);
        submitButton = new Button(textureregiondrawable1, textureregiondrawable1);
        // Integer division centres the button. For example, a 200-wide texture gives x = 140.
        submitButton.setBounds((480 - textureregion1.getRegionWidth()) / 2, 230F, textureregion1.getRegionWidth(), textureregion1.getRegionHeight());
        submitButton.addListener(clickListener);
        addActor(submitButton);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float f)
    {
        batch.draw(background, 0.0F, 0.0F, 480F, 800F);
        batch.draw(panelFrame, 50F, 200F, 380F, 440F);
        batch.draw(titleImage, (480 - titleImage.getWidth()) / 2, 620F, titleImage.getWidth() + 5, titleImage.getHeight() + 5);
        batch.draw(subtitleImage, (480 - subtitleImage.getWidth()) / 2, 575F, subtitleImage.getWidth(), subtitleImage.getHeight());
        // The field image marks where the overlay input is meant to appear.
        batch.draw(fieldTexture, 100F, 380F, 280F, 52F);
        // Scale is set before each draw because the font is shared with other dialogs.
        font.setScale(0.8F);
        font.drawWrapped(batch, instructionText, 100F, 550F, 290F);
        super.draw(batch, f);
    }

    @Override
    protected void setParent(com.badlogic.gdx.scenes.scene2d.Group group)
    {
        super.setParent(group);
        if(group == null)
            AndroidLauncher.hideOverlay();
        else
            AndroidLauncher.showOverlay();
    }

    private com.badlogic.gdx.scenes.scene2d.utils.ClickListener clickListener;
    com.badlogic.gdx.scenes.scene2d.ui.Button closeButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button submitButton;
    private String instructionText;
    String inputPrefix;
    private com.badlogic.gdx.graphics.g2d.BitmapFont font;
    private com.badlogic.gdx.graphics.Texture background;
    private com.badlogic.gdx.graphics.Texture panelFrame;
    private com.badlogic.gdx.graphics.Texture titleImage;
    private com.badlogic.gdx.graphics.Texture subtitleImage;
    private com.badlogic.gdx.graphics.Texture fieldTexture;

}
