/*
 * Plays queued firework bursts: addPending adds to a count, and act releases at most one burst
 * every 0.6 seconds until the count is used up. Each burst takes an effect from one of five pools,
 * one per colour loaded from the particle folder. It places the effect at a random spot in the
 * upper part of the screen and plays one of three sounds at random. draw advances and renders each
 * live effect by the frame's delta time and drops those that have finished.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.quaviro.xmtg.GameApp;

public class FireworkEffectActor extends Actor {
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
   /**
    * Starts at the interval so the first pending burst fires on the first act call.
    */
   private float timer = 0.6F;
   private int pendingCount = 0;
   /**
    * A SnapshotArray, so draw can remove finished effects while iterating.
    */
   private SnapshotArray<PooledEffect> effects = new SnapshotArray<PooledEffect>(true, 4, PooledEffect.class);

   public FireworkEffectActor() {
      // With zero size the actor's bounds never contain a touch point, so it does not catch input.
      // Effects are drawn at absolute positions, not relative to the actor.
      this.setBounds(0.0F, 0.0F, 0.0F, 0.0F);
      this.blueEffect = new ParticleEffect();
      this.greenEffect = new ParticleEffect();
      this.purpleEffect = new ParticleEffect();
      this.redEffect = new ParticleEffect();
      this.yellowEffect = new ParticleEffect();
      this.blueEffect.load(GameApp.files.internal("particle/firework_blue"), GameApp.files.internal("particle"));
      this.greenEffect.load(GameApp.files.internal("particle/firework_green"), GameApp.files.internal("particle"));
      this.purpleEffect.load(GameApp.files.internal("particle/firework_purple"), GameApp.files.internal("particle"));
      this.redEffect.load(GameApp.files.internal("particle/firework_red"), GameApp.files.internal("particle"));
      this.yellowEffect.load(GameApp.files.internal("particle/firework_yellow"), GameApp.files.internal("particle"));
      // Each pool starts with room for 1 effect and keeps at most 5 freed ones.
      this.bluePool = new ParticleEffectPool(this.blueEffect, 1, 5);
      this.greenPool = new ParticleEffectPool(this.greenEffect, 1, 5);
      this.purplePool = new ParticleEffectPool(this.purpleEffect, 1, 5);
      this.redPool = new ParticleEffectPool(this.redEffect, 1, 5);
      this.yellowPool = new ParticleEffectPool(this.yellowEffect, 1, 5);
   }

   private void spawnEffect() {
      PooledEffect effect = this.obtainRandomEffect();
      // MathUtils.random with ints includes both ends, so x lies in 40..440 and y in 570..760.
      effect.setPosition(MathUtils.random(40, 440), MathUtils.random(570, 760));
      this.effects.add(effect);
   }

   private PooledEffect obtainRandomEffect() {
      PooledEffect e;
      // The range 1..5 covers every case, so the default branch is not reached.
      switch(MathUtils.random(1, 5)) {
         case 1:
            e = this.bluePool.obtain();
            break;
         case 2:
            e = this.greenPool.obtain();
            break;
         case 3:
            e = this.purplePool.obtain();
            break;
         case 4:
            e = this.redPool.obtain();
            break;
         case 5:
            e = this.yellowPool.obtain();
            break;
         default:
            e = this.bluePool.obtain();
      }

      return e;
   }

   private void playRandomSound() {
      switch(MathUtils.random(1, 3)) {
         case 1:
            GameApp.sound.play(GameApp.assets.fireworkSound1);
            break;
         case 2:
            GameApp.sound.play(GameApp.assets.fireworkSound2);
            break;
         case 3:
            GameApp.sound.play(GameApp.assets.fireworkSound3);
      }

   }

   public void addPending(int count) {
      this.pendingCount += count;
   }

   @Override
   public void act(float delta) {
      super.act(delta);
      this.timer += delta;
      // At most one burst per call, e.g. addPending(3) gives three bursts about 0.6 seconds apart.
      if(this.timer >= 0.6F && this.pendingCount > 0) {
         this.spawnEffect();
         this.playRandomSound();
         // Reset only when a burst fires, so after a quiet spell the next pending burst starts at
         // once.
         this.timer = 0.0F;
         --this.pendingCount;
      }

   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      PooledEffect[] effectArray = this.effects.begin();
      // n is read once and begin returns a snapshot, so removals below do not change which effects
      // this loop visits.
      for(int i = 0, n = this.effects.size; i < n; ++i) {
         PooledEffect effect = effectArray[i];
         // Drawing with the frame's delta also updates the effect's particles.
         effect.draw(batch, GameApp.graphics.getDeltaTime());
         if(effect.isComplete()) {
            this.effects.removeValue(effect, true);
         }
      }

      this.effects.end();
   }
}
