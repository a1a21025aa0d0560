/*
 * Main menu group with three stacked buttons, a rules button, a sound toggle, a support button and
 * a pulsing badge, which is added only when GameApp.settings.isFadeAbsent() is true. All of them
 * report to one MainMenuClickListener, which tells them apart by identity. The listener and
 * MainMenuBadgeActor read the package-private fields, which the constructor fills before any click
 * can arrive. After drawing the children, draw paints a small footer icon over them.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.quaviro.xmtg.GameAssets;
import com.quaviro.xmtg.GameApp;
import com.quaviro.xmtg.Settings;

public class MainMenu extends Group
{

    public MainMenu()
    {
        setBounds(0.0F, 0.0F, 480F, 800F);
        // MainMenu never draws backdrop itself; MainMenuBadgeActor paints it at the badge's
        // bounds.
        backdrop = GameAssets.menuBackdrop;
        footerIcon = GameAssets.footerIcon;
        buildButtons();
    }

    private void buildButtons()
    {
        clickListener = new MainMenuClickListener(this);
        TextureRegionDrawable battleDrawable = new TextureRegionDrawable(new TextureRegion(GameAssets.battleButtonTexture));
        battleButton = new Button(battleDrawable, battleDrawable);
        TextureRegionDrawable practiceDrawable = new TextureRegionDrawable(new TextureRegion(GameAssets.practiceButtonTexture));
        practiceButton = new Button(practiceDrawable, practiceDrawable);
        TextureRegionDrawable shopDrawable = new TextureRegionDrawable(new TextureRegion(GameAssets.shopButtonTexture));
        shopButton = new Button(shopDrawable, shopDrawable);
        TextureRegionDrawable rulesDrawable = new TextureRegionDrawable(new TextureRegion(GameAssets.rulesButtonTexture));
        rulesButton = new Button(rulesDrawable, rulesDrawable);
        TextureRegionDrawable supportDrawable = new TextureRegionDrawable(new TextureRegion(GameAssets.supportButtonTexture));
        supportButton = new Button(supportDrawable, supportDrawable);
        TextureRegionDrawable soundOffDrawable = new TextureRegionDrawable(new TextureRegion(GameAssets.soundOffTexture));
        TextureRegionDrawable soundOnDrawable = new TextureRegionDrawable(new TextureRegion(GameAssets.soundOnTexture));
        // With the third, checked drawable, the button shows soundOnTexture while checked and
        // soundOffTexture otherwise.
        soundToggleButton = new Button(soundOffDrawable, soundOffDrawable, soundOnDrawable);
        // The button starts checked when music is on, so isChecked matches the saved setting
        // before the first click.
        if(Settings.isMusicOn())
            soundToggleButton.setChecked(true);
        animatedBadge = new MainMenuBadgeActor(this);
        // Both phases keep the badge centred at (422, 587): 380.5 + 83 / 2 = 422 and 370 + 104 / 2
        // = 422; 549.5 + 75 / 2 = 587 and 540 + 94 / 2 = 587.
        ParallelAction shrink = Actions.parallel(Actions.sizeTo(83F, 75F, 1.0F), Actions.moveTo(380.5F, 549.5F, 1.0F));
        ParallelAction grow = Actions.parallel(Actions.sizeTo(104F, 94F, 1.0F), Actions.moveTo(370F, 540F, 1.0F));
        animatedBadge.addAction(Actions.forever(Actions.sequence(shrink, grow)));
        // The three main buttons stack 100 px apart at y 240, 140 and 40, each centred: (480 -
        // 268) / 2 = 106.
        battleButton.setBounds(106F, 240, 268F, 71F);
        practiceButton.setBounds(106F, 140, 268F, 71F);
        shopButton.setBounds(106F, 40, 268F, 71F);
        rulesButton.setBounds(30F, 30F, 64F, 64F);
        soundToggleButton.setBounds(30F, 100F, 64F, 64F);
        supportButton.setBounds(380F, 30F, 77F, 67F);
        // The starting bounds equal the end state of grow, so the loop begins by shrinking from
        // full size.
        animatedBadge.setBounds(370F, 540F, 104F, 94F);
        battleButton.addListener(clickListener);
        practiceButton.addListener(clickListener);
        shopButton.addListener(clickListener);
        rulesButton.addListener(clickListener);
        soundToggleButton.addListener(clickListener);
        supportButton.addListener(clickListener);
        // The badge gets the listener even when it is not added below; in that case it is never
        // shown or clicked.
        animatedBadge.addListener(clickListener);
        addActor(battleButton);
        addActor(practiceButton);
        addActor(shopButton);
        addActor(rulesButton);
        addActor(soundToggleButton);
        addActor(supportButton);
        if(GameApp.settings.isFadeAbsent())
            addActor(animatedBadge);
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // Children are drawn first and the icon after, so the icon is painted over any child that
        // overlaps it.
        super.draw(batch, parentAlpha);
        batch.draw(footerIcon, 320F, 90F, 54F, 25F);
    }

    Actor animatedBadge;
    private ClickListener clickListener;
    Button battleButton;
    Button practiceButton;
    Button shopButton;
    Button rulesButton;
    Button supportButton;
    Button soundToggleButton;
    Texture backdrop;
    private Texture footerIcon;

}
