/*
 * Full-screen reward offer overlay with a close button and a claim button, both wired to one
 * shared RewardDialogListener that tells them apart by identity. draw paints background, panel,
 * title and header, a diamond icon with the number 15 beside it and the hint line, then the two
 * buttons on top.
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
import com.quaviro.xmtg.GameAssets;

public class RewardDialog extends Group {
    /**
     * Package-private so the listener can compare the clicked actor against them.
     */
    Button closeButton;
    Button payButton;
    private BitmapFont font;
    private BitmapFont numberFont;
    private Texture background;
    private Texture panel;
    private Texture titleImage;
    private Texture subtitleImage;
    private Texture iconImage;
    private ClickListener listener;
    private String hintText = "点击领取需要信息费2元(不含通信费)";

    public RewardDialog() {
        setBounds(0, 0, 480, 800);
        font = GameAssets.smallFont;
        numberFont = GameAssets.numberFont;
        background = GameAssets.dialogBackground;
        panel = GameAssets.smallPanel;
        titleImage = GameAssets.dialogTitle;
        subtitleImage = GameAssets.giftHeader;
        iconImage = GameAssets.diamondIcon;
        initComponents();
    }

    private void initComponents() {
        listener = new RewardDialogListener(this);
        TextureRegion buttonRegion = new TextureRegion(GameAssets.closeButton);
        TextureRegionDrawable buttonDrawable = new TextureRegionDrawable(buttonRegion);
        closeButton = new Button(buttonDrawable, buttonDrawable);
        // The close button sits at the panel's upper right; the panel spans x 50..430 and y
        // 200..600.
        closeButton.setBounds(380, 560, buttonRegion.getRegionWidth(), buttonRegion.getRegionHeight());
        closeButton.addListener(listener);

        addActor(closeButton);

        buttonRegion = new TextureRegion(GameAssets.claimButton);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        payButton = new Button(buttonDrawable, buttonDrawable);
        // Centered horizontally, e.g. a 160 px wide texture gives x 160; y 230 is just above the
        // panel bottom.
        payButton.setBounds((480 - buttonRegion.getRegionWidth()) / 2, 230, buttonRegion.getRegionWidth(), buttonRegion.getRegionHeight());
        payButton.addListener(listener);

        addActor(payButton);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(background, 0, 0, 480, 800);
        batch.draw(panel, 50, 200, 380, 400);

        batch.draw(titleImage, (480 - titleImage.getWidth()) / 2, 580, titleImage.getWidth() + 5, titleImage.getHeight() + 5);
        batch.draw(subtitleImage, (480 - subtitleImage.getWidth()) / 2, 535, subtitleImage.getWidth(), subtitleImage.getHeight());

        batch.draw(iconImage, 270, 385, iconImage.getWidth() + 10, iconImage.getHeight() + 10);
        // numberFont and font are shared assets, and their scales stay at 1.2 and 0.5 after this
        // draw.
        numberFont.setScale(1.2F);
        // The shown amount is a literal, not read from any field.
        numberFont.draw(batch, "15", 200, 440);
        font.setScale(0.5F);
        font.drawWrapped(batch, hintText, 110, 325, 280);

        super.draw(batch, parentAlpha);
    }
}
