/*
 * Full-screen actor that paints the footer background and, at baseline y 20, two strings: a fixed
 * one centred horizontally and the app's version name, prefixed with v, aligned to the right. It
 * has no children and adds no listeners.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quaviro.xmtg.AndroidLauncher;
import com.quaviro.xmtg.GameAssets;

public class FooterActor extends Actor
{

    public FooterActor()
    {
        serviceHotline = "\u5BA2\u670D\u7535\u8BDD:000-0000-0000";
        setBounds(0.0F, 0.0F, 480F, 800F);
        font = GameAssets.smallFont;
        background = GameAssets.footerBackground;
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        batch.draw(background, 0.0F, 0.0F, 480F, 800F);
        font.setScale(0.6F);
        // Centres the string with x = (480 - text width) / 2; a 200 px wide line starts at 140.
        font.draw(batch, serviceHotline, (480F - font.getBounds(serviceHotline).width) / 2.0F, 20F);
        // The version string is built on every frame.
        String version = "v" + AndroidLauncher.getInstance().getVersionName();
        font.draw(batch, version, 480F - font.getBounds(version).width - 5F, 20F);
    }

    private String serviceHotline;
    private BitmapFont font;
    private Texture background;
}
