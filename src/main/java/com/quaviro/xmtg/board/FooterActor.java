package com.quaviro.xmtg.board;

import com.quaviro.xmtg.AndroidLauncher;
import com.quaviro.xmtg.GameAssets;

/**
 * Full-screen footer layer showing the hotline at the bottom centre and the version at the bottom
 * right.
 */
public class FooterActor extends com.badlogic.gdx.scenes.scene2d.Actor
{

    public FooterActor()
    {
        serviceHotline = "\u5BA2\u670D\u7535\u8BDD:000-0000-0000";
        setBounds(0.0F, 0.0F, 480F, 800F);
        font = GameAssets.smallFont;
        background = GameAssets.footerBackground;
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float f)
    {
        batch.draw(background, 0.0F, 0.0F, 480F, 800F);
        font.setScale(0.6F);
        String s = serviceHotline;
        // The text is centred using its measured width at the 0.6 scale set just above.
        font.draw(batch, serviceHotline, (480F - font.getBounds(s).width) / 2.0F, 20F);
        // The version is fetched and a new string is built on every frame.
        String s1 = (new StringBuilder("v")).append(AndroidLauncher.getInstance().getVersionName()).toString();
        // Right-aligned with a 5-pixel margin from the screen edge.
        font.draw(batch, s1, 480F - font.getBounds(s1).width - 5F, 20F);
    }

    private String serviceHotline;
    private com.badlogic.gdx.graphics.g2d.BitmapFont font;
    private com.badlogic.gdx.graphics.Texture background;
}
