/*
 * Turns a favourite-program toggle into an event hit sent through GTMManager.pushEvent.
 */
package es.quadaren.vaughanradio.gtm;

import android.content.Context;

public class GTMUtils
{
    /**
     * The label takes the form "emission:track", for example "news:intro", so GTMManager also
     * sends it as details. A null argument becomes the text "null" instead of dropping the event.
     */
    public static void setFavouriteProgramEvent(Context context, boolean isAdded, String radioEmission, String trackTitle)
    {
        GTMManager.pushEvent(context,
                GTMEventsConstants.CATEGORY_FAVOURITE_PROGRAM,
                isAdded ? GTMEventsConstants.ACTION_FAVOURITE_PROGRAM_ADD : GTMEventsConstants.ACTION_FAVOURITE_PROGRAM_DELETE,
                String.format("%s:%s", radioEmission, trackTitle));
    }
}
