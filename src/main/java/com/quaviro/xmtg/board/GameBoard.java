/*
 * Keeps the level's score, target and combo state, draws the header text and drives the
 * end-of-level flow through chained actions and Runnable tasks. A match adds points and may show
 * the pass banner. showReward adds a leftover bonus and slides in the reward label, and
 * showRemaining slides it out and ends in checkResult. checkResult either advances the level with
 * the level and target labels or, on failure, stores the best score and shows the countdown
 * dialog. The helper actors share the board's font and text fields and are added to the board's
 * parent, so the board must already be in a group.
 */
package com.quaviro.xmtg.board;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.quaviro.xmtg.GameApp;
import com.umeng.analytics.game.UMGameAgent;

public class GameBoard extends Actor {
	private long score = 0;
	private long bestScore = 0;
	long targetScore = 0;
	int level = 0;
	private long displayScore = 0;
	int remaining = 0;
	int reward = 0;
	int combo = 0;
	private ComboLabel comboLabel = new ComboLabel(this);
	RewardLabel rewardLabel = new RewardLabel(this);
	LevelLabel levelLabel = new LevelLabel(this);
	TargetLabel targetLabel = new TargetLabel(this);
	private PassBanner passBanner = new PassBanner(this);
	private FailBanner failBanner = new FailBanner(this);
	BitmapFont font;
	String text;

	public GameBoard() {
		this.setBounds(0, 0, 0, 0);
		font = GameApp.assets.font;
	}

	public void initLevel() {
		level = GameApp.settings.getLevel();
		score = GameApp.settings.getScore();
		displayScore = GameApp.settings.getScore();
		if (level == 1) {
			targetScore = 1000;
		} else {
			// For level 2 and up the target is 20L² + 1950L − 1440: level 2 gives 80 + 3900 − 1440
			// = 2540, level 3 gives 180 + 5850 − 1440 = 4590. The same formula appears in
			// checkResult and retryLevel, so keep all three in step.
			targetScore = level * 20 * level + level * 1950 - 1440;
		}
	}

	/**
	 * Adds combo² × 5 points (a combo of 4 adds 80); the pass banner is added only once per level
	 * because its parent stays set until checkResult or reset removes it.
	 */
	public void onMatch(int combo) {
		GameScreen.diamondPanel.removeMessage();
		this.combo = combo;
		score += combo * combo * 5;
		if (score >= targetScore && passBanner.getParent() == null) {
			// 显示过关
			getParent().addActorAfter(GameScreen.tileBoard, passBanner);
			GameApp.sound.play(GameApp.assets.soundPass);
		}
		// addActor takes the label off any current parent first, so repeated matches move it to
		// the top instead of adding it twice.
		getParent().addActor(comboLabel);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Counts displayScore toward score, 40 per frame while more than 60 behind, then 1 per
		// frame; from 0 to 100 it shows 40, then 41 through 100. A displayScore above score snaps
		// straight down.
		if (displayScore + 60 < score) {
			displayScore += 40;
		} else if (displayScore < score) {
			displayScore += 1;
		} else {
			displayScore = score;
		}
	}

	public void saveScore() {
		GameApp.settings.setScore(score);
	}

	public void showReward(int remaining) {
		this.remaining = remaining;
		// Fewer than 10 leftovers earn 2000 − 20r²: 0 gives 2000, 5 gives 1500, 9 gives 380; 10 or
		// more earn nothing.
		if (remaining < 10) {
			reward = 2000 - remaining * remaining * 20;
			score += reward;
		} else {
			reward = 0;
		}

		RunnableAction action = Actions.run(new NextLevelTask(this));
		rewardLabel.clearActions();
		rewardLabel.setPosition(480, 0);
		// Slides the label in from the right, then clears the leftovers through NextLevelTask.
		rewardLabel.addAction(Actions.sequence(Actions.moveTo(0, 0, .4f), action));
		getParent().addActor(rewardLabel);
	}

	public void finishLevel() {
		GameApp.settings.setLastScore(score);
		GameApp.settings.setLevel(level);
		// The score stored here as LastScore is what retryLevel later reads back as its starting
		// score.
		UMGameAgent.finishLevel(level + "");
	}

	public void showRemaining() {
		RunnableAction action = Actions.run(new HideRewardTask(this));
		rewardLabel.clearActions();
		// With fewer than 15 leftovers the label lingers 1.2 − 0.08r seconds before sliding out (5
		// gives 0.8 s, 14 gives 0.08 s); otherwise it leaves at once, and HideRewardTask then runs
		// checkResult.
		if (remaining < 15) {
			rewardLabel.addAction(
					Actions.sequence(Actions.delay(1.2f - remaining * 0.08f), Actions.moveTo(-480, 0, .4f), action));
		} else {
			rewardLabel.addAction(Actions.sequence(Actions.moveTo(-480, 0, .4f), action));
		}
		getParent().addActor(rewardLabel);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// display best score
		font.setScale(0.9f);
		String best = "历史最高分: " + bestScore;
		// The scale is set before getBounds so the measured width matches the drawn text; half the
		// leftover of 480 centres it.
		font.draw(batch, best, (480 - font.getBounds(best).width) / 2, 774);

		// display level and targetScore;
		font.draw(batch, "关卡: " + level, 115, 730);
		font.draw(batch, "目标: " + targetScore, 240, 730);

		// display current score
		font.setScale(1.4f);
		String shown = "" + displayScore;
		font.draw(batch, shown, (480 - font.getBounds(shown).width) / 2, 610);
	}

	public void checkResult() {
		GameScreen.board.hideCombo();
		GameScreen.diamondPanel.removeMessage();
		// Removing the pass banner here lets onMatch show it again in the next level.
		passBanner.remove();
		if (score >= targetScore) {
			level++;
			UMGameAgent.startLevel(level + "");
			if (level == 1) {
				targetScore = 1000;
			} else {
				targetScore = level * 20 * level + level * 1950 - 1440;
			}

			// action2 plays the fanfare once the target label has arrived; action1 (ShowFailTask)
			// runs last, 2.0 s in (0.4 + 0.4 + 0.8 + 0.4), to reset the tile board and detach both
			// labels.
			RunnableAction action1 = Actions.run(new ShowFailTask(this));
			RunnableAction action2 = Actions.run(new PlayFanfareTask(this));

			levelLabel.clearActions();
			levelLabel.setPosition(480, 0);
			// The level label slides in, holds 1.2 s and slides out; the target label below starts
			// 0.4 s later and its last action drops in the next board.
			levelLabel.addAction(Actions.sequence(Actions.moveTo(0, 0, .4f, Interpolation.pow2In), Actions.delay(1.2f),
					Actions.moveTo(-480, 0, .4f, Interpolation.pow2Out)));
			getParent().addActor(levelLabel);
			targetLabel.setPosition(480, 0);
			targetLabel.clearActions();
			targetLabel.addAction(Actions.sequence(Actions.delay(.4f), Actions.moveTo(0, 0, .4f, Interpolation.pow2In),
					action2, Actions.delay(.8f), Actions.moveTo(-480, 0, .4f, Interpolation.pow2Out), action1));
			getParent().addActor(targetLabel);
		} else {
			// save best score only when level fails
			if (score > GameApp.settings.getBestScore()) {
				GameApp.settings.setBestScore(score);
			}
			// game fail
			GameApp.settings.setLevel(0);
			// The stored level is now 0, so a later initLevel reads level 0.
			getParent().addActor(GameScreen.countdownDialog);
			UMGameAgent.failLevel(level + "");
		}
	}

	public void retryLevel() {
		// Steps back one level with its target and the saved LastScore, then reruns checkResult,
		// which advances into the failed level again with its intro when that score meets the
		// earlier target. Below level 2 everything is zeroed, and since 0 ≥ 0 passes it restarts
		// at level 1 with target 1000.
		if (level < 2) {
			level = 0;
			score = 0;
			targetScore = 0;
		} else {
			score = GameApp.settings.getLastScore();
			level--;
			if (level == 1) {
				targetScore = 1000;
			} else {
				targetScore = level * 20 * level + level * 1950 - 1440;
			}
		}
		checkResult();
	}

	public void hideCombo() {
		comboLabel.remove();
	}

	public void reset() {
		// This is the only place bestScore is loaded, so the header shows the stored best as of
		// the last reset.
		bestScore = GameApp.settings.getBestScore();
		score = 0;
		targetScore = 0;
		level = 0;
		displayScore = 0;

		comboLabel.clearActions();
		comboLabel.remove();

		rewardLabel.clearActions();
		rewardLabel.remove();

		levelLabel.clearActions();
		levelLabel.remove();

		targetLabel.clearActions();

		passBanner.clearActions();
		passBanner.remove();

		failBanner.clearActions();
		failBanner.remove();
	}

	public void showPraise() {
		// big combos show a banner and queue fireworks
		if (combo > 4) {
			getParent().addActor(failBanner);
			// The fireworks count grows with the combo and truncates: 5 gives 6, 7 gives 8.
			GameScreen.fireworks.addPending((int) (combo * 1.2f));
		}
	}
}
