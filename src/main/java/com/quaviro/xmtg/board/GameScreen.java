/*
 * Builds the single game screen once, layers the board actors on it, and switches the app to it in
 * new or resume mode. The static fields expose each component and are replaced whenever an
 * instance is built after reset. show creates the instance, sets the screen, then calls startMode;
 * pause saves score and tile layout.
 */
package com.quaviro.xmtg.board;

import com.quaviro.xmtg.BaseScreen;
import com.quaviro.xmtg.GameApp;

public class GameScreen extends BaseScreen {
    private static GameScreen instance;

    public static BackgroundActor backgroundActor;
    public static FireworkEffectActor fireworks;
    public static Board tileBoard;
    public static DiamondPanel diamondPanel;
    public static GameBoard board;
    public static MenuDialog menuDialog;
    public static CountdownDialog countdownDialog;
    public static GiftDialog giftDialog;

    public static int MODE_NEW = 0;
    public static int MODE_RESUME = 1;

    /**
     * Adding order sets draw order, background lowest and board on top; the three dialogs are
     * built here but attached only on demand.
     */
    private GameScreen() {
        backgroundActor = new BackgroundActor();
        fireworks = new FireworkEffectActor();
        tileBoard = new Board();
        diamondPanel = new DiamondPanel();
        board = new GameBoard();
        menuDialog = new MenuDialog();
        countdownDialog = new CountdownDialog();
        giftDialog = new GiftDialog();

        addActor(backgroundActor);
        addActor(fireworks);
        addActor(tileBoard);
        addActor(diamondPanel);
        addActor(board);
    }

    public static void show(int mode) {
        if (instance == null) instance = new GameScreen();
        GameApp.screen.setScreen(instance);
        instance.startMode(mode);
    }

    public static void reset() {
        instance = null;
    }

    @Override
    public void onReset() {
        // The back action closes the gift dialog first; otherwise it toggles the menu dialog.
        if (giftDialog.getParent() != null) {
            giftDialog.remove();
        } else if (menuDialog.getParent() == null) {
            addActor(menuDialog);
        } else {
            menuDialog.remove();
        }

    }

    public void startMode(int mode) {
        // All three components are cleared before either mode, so a resume starts empty and
        // loadBoard refills the tiles.
        board.reset();
        tileBoard.clearBoard();
        diamondPanel.resetState();

        if (mode == MODE_NEW) {
            GameApp.settings.setLevel(0);
            board.checkResult();
        } else if (mode == MODE_RESUME) {
            if (GameApp.settings.getLevel() == 0) {
                board.checkResult();
            } else if (GameApp.settings.isStarGridAlive()) {
                tileBoard.loadBoard();
                board.initLevel();
            } else {
                board.initLevel();
                board.checkResult();
            }
        }
    }

    @Override
    public void pause() {
        board.saveScore();
        tileBoard.saveBoard();
    }
}
