/*
 * Stand-in for the media decoder behind libGDX's AndroidAudio under Robolectric: Robolectric's
 * MediaPlayer refuses a data source it knows nothing about, so every source is taken as an hour-long
 * clip before the real constructor runs: Robolectric queues two completion events for each loop a
 * looping player completes, so a short clip would let the looping music flood the main looper.
 * SoundPool and MediaPlayer are Robolectric's own.
 */
package host;

import android.content.Context;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidAudio;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(AndroidAudio.class)
public class ShadowAndroidAudio {
	@RealObject
	private AndroidAudio realAudio;

	@Implementation
	protected void __constructor__(Context context, AndroidApplicationConfiguration config) {
		// Every source reports 3,600,000 ms and no preparation delay, whatever its real length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60 * 60 * 1000, 0));
		Shadow.invokeConstructor(AndroidAudio.class, realAudio, ClassParameter.from(Context.class, context),
				ClassParameter.from(AndroidApplicationConfiguration.class, config));
	}
}
