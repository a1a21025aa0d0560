/*
 * Full-screen 480 by 800 group for entering a code: it paints a background, frame, title,
 * subtitle, input field image and wrapped instruction text, and holds a close button and a submit
 * button wired to one ExchangeCodeClickListener. The text entry itself is a native view from
 * AndroidLauncher, shown when the dialog gains a parent and hidden when it loses one. The listener
 * reads closeButton, submitButton and inputPrefix, which is why those three are package-private.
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
import com.quaviro.xmtg.AndroidLauncher;
import com.quaviro.xmtg.GameAssets;

public class ExchangeCodeDialog extends Group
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
        // One listener serves both buttons and branches on which button is the listener actor.
        clickListener = new ExchangeCodeClickListener(this);
        TextureRegion region = new TextureRegion(GameAssets.closeButtonTexture);
        TextureRegionDrawable drawable = new TextureRegionDrawable(region);
        // The same drawable is used for the up and down states, so pressing the button shows no
        // visual change.
        closeButton = new Button(drawable, drawable);
        closeButton.setBounds(380F, 600F, region.getRegionWidth(), region.getRegionHeight());
        closeButton.addListener(clickListener);
        addActor(closeButton);
        TextureRegion region1 = new TextureRegion(GameAssets.buttonTexture);
        TextureRegionDrawable drawable1 = new TextureRegionDrawable(region1);
        submitButton = new Button(drawable1, drawable1);
        // Centres the button horizontally using integer division; a 200 px wide texture gives x =
        // (480 - 200) / 2 = 140.
        submitButton.setBounds((480 - region1.getRegionWidth()) / 2, 230F, region1.getRegionWidth(), region1.getRegionHeight());
        submitButton.addListener(clickListener);
        addActor(submitButton);
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        batch.draw(background, 0.0F, 0.0F, 480F, 800F);
        batch.draw(panelFrame, 50F, 200F, 380F, 440F);
        // The title is centred by the texture's own width but drawn 5 px wider and taller, so it
        // extends 5 px further right and up.
        batch.draw(titleImage, (480 - titleImage.getWidth()) / 2, 620F, titleImage.getWidth() + 5, titleImage.getHeight() + 5);
        batch.draw(subtitleImage, (480 - subtitleImage.getWidth()) / 2, 575F, subtitleImage.getWidth(), subtitleImage.getHeight());
        batch.draw(fieldTexture, 100F, 380F, 280F, 52F);
        // setScale changes the shared GameAssets.font, so the scale is set again on every frame
        // before this text is drawn.
        font.setScale(0.8F);
        font.drawWrapped(batch, instructionText, 100F, 550F, 290F);
        super.draw(batch, parentAlpha);
    }

    @Override
    protected void setParent(Group parent)
    {
        // scene2d calls setParent with the new group on add and with null on remove, so the native
        // overlay stays visible while the dialog is attached.
        super.setParent(parent);
        if(parent == null)
            AndroidLauncher.hideOverlay();
        else
            AndroidLauncher.showOverlay();
    }

    private ClickListener clickListener;
    Button closeButton;
    Button submitButton;
    private String instructionText;
    String inputPrefix;
    private BitmapFont font;
    private Texture background;
    private Texture panelFrame;
    private Texture titleImage;
    private Texture subtitleImage;
    private Texture fieldTexture;

}
