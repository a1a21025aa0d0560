/*
 * Spawns a random-colored firework particle effect and plays one of three firework sounds every
 * 0.8 seconds, at a random spot in the upper part of a 480 by 800 screen. Each color has its own
 * pool built from an effect loaded once in the constructor. act drives spawning, while draw both
 * advances and renders the live effects, dropping each from the active list once it completes.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.quaviro.xmtg.GameApp;
import com.quaviro.xmtg.AudioManager;
import com.quaviro.xmtg.GameAssets;

public class FireworkActor extends Actor {
    /**
     * Starts at the 0.8 s threshold, so the first act call spawns a firework at once instead of
     * waiting a full interval.
     */
    private float spawnTimer = 0.8f;
    /**
     * An ordered snapshot array, so draw can remove finished effects while it iterates the
     * snapshot.
     */
    private SnapshotArray<ParticleEffectPool.PooledEffect> activeEffects;

    private ParticleEffectPool bluePool;
    private ParticleEffectPool greenPool;
    private ParticleEffectPool purplePool;
    private ParticleEffectPool redPool;
    private ParticleEffectPool yellowPool;

    private ParticleEffect blueEffect;
    private ParticleEffect greenEffect;
    private ParticleEffect purpleEffect;
    private ParticleEffect redEffect;
    private ParticleEffect yellowEffect;

    public FireworkActor() {
        activeEffects = new SnapshotArray<ParticleEffectPool.PooledEffect>(true, 4, ParticleEffectPool.PooledEffect.class);
        setBounds(0, 0, 0, 0);

        blueEffect = new ParticleEffect();
        greenEffect = new ParticleEffect();
        purpleEffect = new ParticleEffect();
        redEffect = new ParticleEffect();
        yellowEffect = new ParticleEffect();
        blueEffect.load(GameApp.files.internal("particle/firework_blue"), GameApp.files.internal("particle"));
        greenEffect.load(GameApp.files.internal("particle/firework_green"), GameApp.files.internal("particle"));
        purpleEffect.load(GameApp.files.internal("particle/firework_purple"), GameApp.files.internal("particle"));
        redEffect.load(GameApp.files.internal("particle/firework_red"), GameApp.files.internal("particle"));
        yellowEffect.load(GameApp.files.internal("particle/firework_yellow"), GameApp.files.internal("particle"));
        // Each pool makes copies of its template effect; the arguments are an initial capacity of
        // 1 and at most 5 free instances kept.
        bluePool = new ParticleEffectPool(blueEffect, 1, 5);
        greenPool = new ParticleEffectPool(greenEffect, 1, 5);
        purplePool = new ParticleEffectPool(purpleEffect, 1, 5);
        redPool = new ParticleEffectPool(redEffect, 1, 5);
        yellowPool = new ParticleEffectPool(yellowEffect, 1, 5);
    }

    private void spawnFirework() {
        ParticleEffectPool.PooledEffect effect = obtainEffect();
        // MathUtils.random with ints is inclusive, so x falls in 40..440 and y in 570..760,
        // keeping bursts in the upper part of the 800-high screen.
        effect.setPosition(MathUtils.random(40, 440), MathUtils.random(570, 760));
        activeEffects.add(effect);
    }

    private ParticleEffectPool.PooledEffect obtainEffect() {
        ParticleEffectPool.PooledEffect selectedEffect;
        switch (MathUtils.random(1, 5)) {
            case 1:
                selectedEffect = bluePool.obtain();
                break;
            case 2:
                selectedEffect = greenPool.obtain();
                break;
            case 3:
                selectedEffect = purplePool.obtain();
                break;
            case 4:
                selectedEffect = redPool.obtain();
                break;
            case 5:
                selectedEffect = yellowPool.obtain();
                break;
            // The draw is 1 to 5 inclusive, so this branch only serves to give selectedEffect a
            // definite value.
            default:
                selectedEffect = bluePool.obtain();
        }
        return selectedEffect;
    }

    private void playRandomSound() {
        switch (MathUtils.random(1, 3)) {
            case 1:
                AudioManager.playSound(GameAssets.fireworkSound1);
                break;
            case 2:
                AudioManager.playSound(GameAssets.fireworkSound2);
                break;
            case 3:
                AudioManager.playSound(GameAssets.fireworkSound3);
                break;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        spawnTimer += delta;
        if (spawnTimer >= 0.8f) {
            spawnFirework();
            playRandomSound();
            // Resetting to 0 discards any overshoot, so spawns come at least 0.8 s apart: 0.75 +
            // 0.1 gives 0.85, a spawn happens, and the extra 0.05 is lost.
            spawnTimer = 0;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        ParticleEffectPool.PooledEffect[] effects = activeEffects.begin();
        int size = activeEffects.size;
        for (int i = 0; i < size; i++) {
            ParticleEffectPool.PooledEffect effect = effects[i];
            // draw with a delta both updates and renders the effect, so effects only progress
            // while this actor is drawn.
            effect.draw(batch, GameApp.graphics.getDeltaTime());
            if (effect.isComplete()) activeEffects.removeValue(effect, true);
        }
        activeEffects.end();
    }
}
