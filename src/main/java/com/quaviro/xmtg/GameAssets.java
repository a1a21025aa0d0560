/*
 * Loads every image, font, sound and the music track into static fields when constructed.
 * GameApp.create constructs it once, after it has set GameApp.app and GameApp.files and before the
 * first screen is shown. Textures come from images/<name>.png and sounds from sounds/<name>.wav,
 * through two private helpers that add the folder and extension. The music track is opened
 * directly from sounds/music.wav. A field read before the constructor has run is still null, and a
 * second construction points every field at newly loaded objects.
 */
package com.quaviro.xmtg;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Every texture, font, sound and the music of the game, loaded once from the assets folder. The
 * fields are static, so GameApp.assets.x and GameAssets.x reach the same objects.
 */
public class GameAssets {
	/**
	 * Backgrounds, panels, headers and other fixed images. Each is assigned in the constructor
	 * from the file stem written there, which is not always the field's own name.
	 */
	public static Texture gameBackground;
	public static Texture footerBackground;
	public static Texture dialogBackground;
	public static Texture dialogMaskTexture;
	public static Texture dialogPanelTexture;
	public static Texture panelFrame;
	public static Texture panelFrameAlt;
	public static Texture largePanel;
	public static Texture smallPanel;
	public static Texture toolbarBackground;
	public static Texture toolbarMarker;
	public static Texture dialogTitle;
	public static Texture titleImage;
	public static Texture menuTitleTexture;
	public static Texture menuSubtitleTexture;
	public static Texture subtitleImage;
	public static Texture exchangeSubtitleImage;
	public static Texture giftHeader;
	public static Texture helpHeader;
	public static Texture shopHeader;
	public static Texture fieldTexture;
	public static Texture helpImageTop;
	public static Texture helpImageBottom;
	public static Texture countdownImageTexture;
	public static Texture passTexture;
	/**
	 * The three fail textures are loaded from the praise1 to praise3 images. They share their
	 * stems with soundPraise1 to soundPraise3, but come from the images folder as .png files, not
	 * the sounds folder as .wav files.
	 */
	public static Texture failTexture1;
	public static Texture failTexture2;
	public static Texture failTexture3;
	public static Texture glowTexture;
	public static Texture diamondTexture;
	public static Texture diamondIcon;
	public static Texture diamondCounterTexture;
	public static Texture shopItemBackground;
	public static Texture shopItemIcon;
	public static Texture menuBackdrop;
	public static Texture footerIcon;
	public static Texture bombIcon;
	public static Texture brushIcon;
	public static Texture rotateIcon;
	/**
	 * Five tile images numbered 0 to 4. Each has a selected counterpart below, loaded from the
	 * same stem with _selected appended.
	 */
	public static Texture tileNormal0;
	public static Texture tileNormal1;
	public static Texture tileNormal2;
	public static Texture tileNormal3;
	public static Texture tileNormal4;
	public static Texture tileSelected0;
	public static Texture tileSelected1;
	public static Texture tileSelected2;
	public static Texture tileSelected3;
	public static Texture tileSelected4;
	/**
	 * Six images loaded from choice1 to choice6.
	 */
	public static Texture button1Texture;
	public static Texture button2Texture;
	public static Texture button3Texture;
	public static Texture button4Texture;
	public static Texture button5Texture;
	public static Texture button6Texture;
	public static Texture battleButtonTexture;
	public static Texture practiceButtonTexture;
	public static Texture shopButtonTexture;
	public static Texture rulesButtonTexture;
	public static Texture soundOnTexture;
	public static Texture soundOffTexture;
	public static Texture supportButtonTexture;
	public static Texture smashButtonTexture;
	public static Texture colorButtonTexture;
	public static Texture rotateButtonTexture;
	public static Texture panelBackButtonTexture;
	public static Texture infoButtonTexture;
	public static Texture panelHelpButtonTexture;
	/**
	 * closeButton and closeButtonTexture are two separate images. The first is loaded from
	 * dialog_close_button and the second from close_button.
	 */
	public static Texture closeButton;
	public static Texture closeButtonTexture;
	public static Texture confirmButtonTexture;
	public static Texture buttonTexture;
	public static Texture claimButton;
	public static Texture buyButton;
	public static Texture helpButtonTexture;
	public static Texture startButtonTexture;
	public static Texture backButtonTexture;

	/**
	 * Four fonts, each a separate BitmapFont instance, so a scale set on one does not change the
	 * others.
	 */
	public static BitmapFont font;
	public static BitmapFont smallFont;
	public static BitmapFont largeFont;
	public static BitmapFont numberFont;

	/**
	 * Short effects, played through AudioManager.play(Sound). That call does nothing while sound
	 * is disabled.
	 */
	public static Sound popSound;
	public static Sound bombSound;
	public static Sound clickSound;
	public static Sound refreshSound;
	public static Sound fireworkSound1;
	public static Sound fireworkSound2;
	public static Sound fireworkSound3;
	public static Sound soundFanfare;
	public static Sound soundPass;
	public static Sound soundPraise1;
	public static Sound soundPraise2;
	public static Sound soundPraise3;
	/**
	 * The one music track. AudioManager.play(Music) turns looping on each time it starts the
	 * track.
	 */
	public static Music musicTrack;

	/**
	 * Every load goes through GameApp.files, and the sounds and music also go through GameApp.app,
	 * so both must be set before this runs. A file that cannot be read makes libGDX throw part way
	 * through, and the fields assigned after it stay unset.
	 */
	public GameAssets() {
		gameBackground = texture("game_background");
		footerBackground = texture("footer_background");
		dialogBackground = texture("dialog_background");
		dialogMaskTexture = texture("dialog_mask");
		dialogPanelTexture = texture("dialog_panel");
		panelFrame = texture("panel_frame");
		panelFrameAlt = texture("panel_frame_alt");
		largePanel = texture("large_panel");
		smallPanel = texture("small_panel");
		toolbarBackground = texture("toolbar_background");
		toolbarMarker = texture("toolbar_marker");
		dialogTitle = texture("dialog_title");
		titleImage = texture("title_image");
		menuTitleTexture = texture("menu_title");
		menuSubtitleTexture = texture("menu_subtitle");
		subtitleImage = texture("subtitle_image");
		exchangeSubtitleImage = texture("exchange_subtitle");
		giftHeader = texture("gift_header");
		helpHeader = texture("help_header");
		shopHeader = texture("shop_header");
		fieldTexture = texture("field");
		helpImageTop = texture("help_image_top");
		helpImageBottom = texture("help_image_bottom");
		countdownImageTexture = texture("countdown_image");
		passTexture = texture("pass");
		// These stems are the praise images, not files named after the fields.
		failTexture1 = texture("praise1");
		failTexture2 = texture("praise2");
		failTexture3 = texture("praise3");
		glowTexture = texture("glow");
		diamondTexture = texture("diamond");
		diamondIcon = texture("diamond_icon");
		diamondCounterTexture = texture("diamond_counter");
		shopItemBackground = texture("shop_item_background");
		shopItemIcon = texture("shop_item_icon");
		menuBackdrop = texture("menu_backdrop");
		footerIcon = texture("footer_icon");
		bombIcon = texture("bomb_icon");
		brushIcon = texture("brush_icon");
		rotateIcon = texture("rotate_icon");
		// Normal tiles load tile0 to tile4, and selected tiles load the same stems with _selected
		// appended.
		tileNormal0 = texture("tile0");
		tileNormal1 = texture("tile1");
		tileNormal2 = texture("tile2");
		tileNormal3 = texture("tile3");
		tileNormal4 = texture("tile4");
		tileSelected0 = texture("tile0_selected");
		tileSelected1 = texture("tile1_selected");
		tileSelected2 = texture("tile2_selected");
		tileSelected3 = texture("tile3_selected");
		tileSelected4 = texture("tile4_selected");
		button1Texture = texture("choice1");
		button2Texture = texture("choice2");
		button3Texture = texture("choice3");
		button4Texture = texture("choice4");
		button5Texture = texture("choice5");
		button6Texture = texture("choice6");
		battleButtonTexture = texture("battle_button");
		practiceButtonTexture = texture("practice_button");
		shopButtonTexture = texture("shop_button");
		rulesButtonTexture = texture("rules_button");
		soundOnTexture = texture("sound_on");
		soundOffTexture = texture("sound_off");
		supportButtonTexture = texture("support_button");
		smashButtonTexture = texture("smash_button");
		colorButtonTexture = texture("color_button");
		rotateButtonTexture = texture("rotate_button");
		panelBackButtonTexture = texture("panel_back_button");
		infoButtonTexture = texture("info_button");
		panelHelpButtonTexture = texture("panel_help_button");
		closeButtonTexture = texture("close_button");
		// This is the dialog variant; closeButtonTexture, just above, was loaded from
		// close_button.
		closeButton = texture("dialog_close_button");
		confirmButtonTexture = texture("confirm_button");
		buttonTexture = texture("button");
		claimButton = texture("claim_button");
		buyButton = texture("buy_button");
		helpButtonTexture = texture("help_button");
		startButtonTexture = texture("start_button");
		backButtonTexture = texture("back_button");

		// No font file is named anywhere; libGDX's bundled font serves each one, and each is its
		// own instance because the drawing code sets scales per font.
		font = new BitmapFont();
		smallFont = new BitmapFont();
		largeFont = new BitmapFont();
		numberFont = new BitmapFont();

		// Each stem becomes a .wav path under sounds, for example "fanfare" becomes
		// sounds/fanfare.wav.
		popSound = sound("pop");
		bombSound = sound("bomb");
		clickSound = sound("click");
		refreshSound = sound("refresh");
		fireworkSound1 = sound("firework1");
		fireworkSound2 = sound("firework2");
		fireworkSound3 = sound("firework3");
		soundFanfare = sound("fanfare");
		soundPass = sound("pass");
		soundPraise1 = sound("praise1");
		soundPraise2 = sound("praise2");
		soundPraise3 = sound("praise3");
		// Loaded as Music, not Sound, so it is a separate object that can be paused, resumed and
		// looped.
		musicTrack = GameApp.app.getAudio().newMusic(GameApp.files.internal("sounds/music.wav"));
	}

	/**
	 * Builds the internal path from a bare stem, for example "tile0_selected" becomes
	 * images/tile0_selected.png. Each call creates a new Texture, so asking twice for one stem
	 * loads two copies.
	 */
	private static Texture texture(String name) {
		return new Texture(GameApp.files.internal("images/" + name + ".png"));
	}

	/**
	 * Same pattern as texture, but returns a Sound opened through the application's audio, for
	 * example "pop" becomes sounds/pop.wav.
	 */
	private static Sound sound(String name) {
		return GameApp.app.getAudio().newSound(GameApp.files.internal("sounds/" + name + ".wav"));
	}
}
