/*
 * Full-screen diamond shop with three offer rows, each showing two item counts, a price and a buy
 * button, plus the player's held diamond count. Buttons carry names ("close", "item_0" to
 * "item_2") that ShopDialogListener reads to choose a product. The held count is read from
 * settings at construction and again whenever the dialog is attached to a parent.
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
import com.quaviro.xmtg.GameAssets;

public class ShopDialog extends Group {
    /**
     * Row count follows itemCountsA.length, so itemCountsB and itemPrices need at least that many
     * entries; both public arrays are shown per row as counts.
     */
    public static int[] itemCountsA = {20, 30, 50};
    public static int[] itemCountsB = {15, 25, 50};
    /**
     * Set by ShopDialogListener before each payment and read by ShopCallback on success.
     */
    int selectedIndex;
    private BitmapFont bigFont;
    private BitmapFont smallFont;
    private Texture background;
    private Texture panel;

    private Texture titleImage;
    private Texture headerImage;
    private Texture diamondIcon;
    private Texture itemIcon;
    private Texture itemBackground;

    private Button closeButton;

    private ClickListener listener;
    /**
     * Cached held amount shown in draw; it is refreshed in setParent rather than each frame.
     */
    private long diamondCount = 0L;
    private String hotlineText = "客服电话:0000-00000000";
    private int[] itemPrices = {4, 6, 10};

    public ShopDialog() {
        setBounds(0, 0, 480, 800);
        diamondCount = GameApp.settings.getDiamondAmount();
        bigFont = GameAssets.largeFont;
        smallFont = GameAssets.smallFont;
        background = GameAssets.dialogBackground;
        panel = GameAssets.largePanel;

        titleImage = GameAssets.dialogTitle;
        headerImage = GameAssets.shopHeader;
        diamondIcon = GameAssets.diamondIcon;
        itemIcon = GameAssets.shopItemIcon;
        itemBackground = GameAssets.shopItemBackground;
        initComponents();
    }

    private void initComponents() {
        listener = new ShopDialogListener(this);
        TextureRegion buttonRegion = new TextureRegion(GameAssets.closeButton);
        TextureRegionDrawable buttonDrawable = new TextureRegionDrawable(buttonRegion);
        closeButton = new Button(buttonDrawable, buttonDrawable);
        closeButton.setBounds(400, 610, buttonRegion.getRegionWidth(), buttonRegion.getRegionHeight());
        closeButton.setName("close");
        closeButton.addListener(listener);
        addActor(closeButton);

        buttonDrawable = new TextureRegionDrawable(new TextureRegion(GameAssets.buyButton));

        // one buy button per offer; the listener tells them apart by name
        for (int i = 0; i < itemCountsA.length; i++) {
            Button purchaseButton = new Button(buttonDrawable, buttonDrawable);
            purchaseButton.setName("item_" + i);
            // Rows step down 90 px: buttons sit at y 488, 398 and 308, each inside its 76-high row
            // background at 480, 390 and 300; the size is the one the Button took from its
            // drawable.
            purchaseButton.setBounds(305, 488 - i * 90, purchaseButton.getWidth(), purchaseButton.getHeight());
            purchaseButton.addListener(listener);
            addActor(purchaseButton);
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(background, 0, 0, 480, 800);
        batch.draw(panel, 20, 150, 440, 500);

        batch.draw(titleImage, (480 - titleImage.getWidth()) / 2, 630, titleImage.getWidth() + 5, titleImage.getHeight() + 5);
        batch.draw(headerImage, (480 - headerImage.getWidth()) / 2, 590, headerImage.getWidth(), headerImage.getHeight());

        for (int i = 0; i < itemCountsA.length; i++) {
            // Row backgrounds, diamond icons and item icons are drawn before super.draw, so the
            // buttons appear over them.
            batch.draw(itemBackground, 30, 500 - i * 90 - 20, 420, 76);
            batch.draw(diamondIcon, 50, 510 - i * 90 - 20, 48, 48);
            batch.draw(itemIcon, 180, 505 - i * 90 - 20, 60, 60);
        }

        // Text comes after the children, so the price at x 325 is painted over the buy button that
        // starts at x 305.
        super.draw(batch, parentAlpha);
        bigFont.setScale(0.9F);
        smallFont.setScale(0.9F);

        for (int i = 0; i < itemCountsA.length; i++) {
            bigFont.draw(batch, itemCountsA[i] + "个", 105, 550 - i * 90 - 20);
            bigFont.draw(batch, itemCountsB[i] + "个", 245, 550 - i * 90 - 20);
            smallFont.draw(batch, "￥:" + itemPrices[i] + "元", 325, 550 - i * 90 - 20);
        }

        // The shared smallFont is left at 0.7 and bigFont at 0.9 after this method.
        smallFont.setScale(0.7F);
        smallFont.draw(batch, "持有:", 150, 220);
        batch.draw(diamondIcon, 216, 190, 48, 40);
        smallFont.draw(batch, diamondCount + "个", 270, 220);
        smallFont.draw(batch, hotlineText, 120, 185);
    }

    @Override
    protected void setParent(Group parent) {
        super.setParent(parent);
        // refresh the held count each time the dialog is shown
        if (parent != null) diamondCount = GameApp.settings.getDiamondAmount();
    }
}
