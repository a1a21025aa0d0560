/*
 * Full-screen help overlay drawn in layers: background, panel, title and header images, two
 * picture panels, three item icons, then wrapped text lines, and finally its child close button
 * via super.draw. The close button's listener removes the dialog from its parent, so showing it
 * means adding it to a group.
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

public class HelpDialog extends Group {
    Button closeButton;
    private Texture background;
    private Texture panel;
    private BitmapFont font;

    private Texture titleImage;
    private Texture subtitleImage;
    private Texture topImage;
    private Texture bottomImage;
    private Texture brushIcon;
    private Texture bombIcon;
    private Texture rotateIcon;

    private ClickListener closeListener;

    /**
     * These strings are drawn in draw; diamondNote is reused under each of the three item
     * descriptions.
     */
    private String rulesText = "玩法:点击颜色连接在一起的贪官消除分数达到目标即可通关。";
    private String scoreText = "消灭的贪官越多得到的分数越高。";
    private String itemsLabel = "道具:";
    private String bombText = "炸弹:消除选中贪官的周围9个贪官。";
    private String brushText = "刷子:可以随意的改变选中贪官的颜色。";
    private String rotateText = "旋转:使用以后所有的贪官颜色随机改变。";
    private String diamondNote = "（每次消耗5枚钻石）";
    private String contactText = "有任何问题联系我们！";
    private String serviceHotline = "客服电话:0000-00000000";

    public HelpDialog() {
        setBounds(0, 0, 480, 800);
        background = GameAssets.dialogBackground;
        panel = GameAssets.largePanel;
        font = GameAssets.smallFont;
        titleImage = GameAssets.dialogTitle;
        subtitleImage = GameAssets.helpHeader;
        topImage = GameAssets.helpImageTop;
        bottomImage = GameAssets.helpImageBottom;
        brushIcon = GameAssets.brushIcon;
        bombIcon = GameAssets.bombIcon;
        rotateIcon = GameAssets.rotateIcon;
        initComponents();
    }

    private void initComponents() {
        closeListener = new HelpDialogListener(this);
        TextureRegion buttonRegion = new TextureRegion(GameAssets.closeButton);
        TextureRegionDrawable buttonDrawable = new TextureRegionDrawable(buttonRegion);
        // The same drawable serves for the up and down states, so the button has no pressed look;
        // its size is the texture's.
        closeButton = new Button(buttonDrawable, buttonDrawable);
        closeButton.setBounds(400, 660, buttonRegion.getRegionWidth(), buttonRegion.getRegionHeight());
        closeButton.addListener(closeListener);

        addActor(closeButton);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(background, 0, 0, 480, 800);
        batch.draw(panel, 20, 100, 440, 600);

        // Centered on the texture's own width but drawn 5 px wider and taller, e.g. a 200 px title
        // sits at x 140 and spans to 345.
        batch.draw(titleImage, (480 - titleImage.getWidth()) / 2, 690, titleImage.getWidth() + 5, titleImage.getHeight() + 5);
        batch.draw(subtitleImage, (480 - subtitleImage.getWidth()) / 2, 640, subtitleImage.getWidth(), subtitleImage.getHeight());
        batch.draw(topImage, 160, 480, 160, 100);
        batch.draw(bottomImage, 160, 345, 160, 100);

        // Icons are 60 px apart; each description is drawn at about the icon's top (340 for the
        // bomb icon spanning 295..343), with the cost note 20 px lower.
        batch.draw(bombIcon, 50, 295, 48, 48);
        batch.draw(brushIcon, 50, 235, 48, 48);
        batch.draw(rotateIcon, 50, 175, 48, 48);

        // The font is a shared asset, so setScale here changes it for every other user; this
        // method leaves it at 0.6.
        font.setScale(0.6F);
        font.drawWrapped(batch, rulesText, 50, 630, 380);
        font.drawWrapped(batch, scoreText, 50, 475, 380);
        font.drawWrapped(batch, itemsLabel, 50, 375, 100);

        font.setScale(0.5F);
        font.drawWrapped(batch, bombText, 110, 340, 360);
        font.drawWrapped(batch, diamondNote, 110, 320, 360);
        font.drawWrapped(batch, brushText, 110, 280, 360);
        font.drawWrapped(batch, diamondNote, 110, 260, 360);
        font.drawWrapped(batch, rotateText, 110, 220, 360);
        font.drawWrapped(batch, diamondNote, 110, 200, 360);

        font.setScale(0.6F);
        font.drawWrapped(batch, contactText, 50, 165, 360);
        font.drawWrapped(batch, serviceHotline, 50, 140, 360);

        // Children are drawn last, so the close button lies above the painted panel.
        super.draw(batch, parentAlpha);
    }
}
