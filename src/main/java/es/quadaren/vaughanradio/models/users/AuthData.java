/*
 * Stores the sign-in state as one Realm row: an int type plus flags for the MyVaughan welcome,
 * device assignment and deletion.
 */
package es.quadaren.vaughanradio.models.users;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AuthData extends RealmObject {
	public static final int AUTH_DATA_ID = 1;

	/**
	 * Defaults to AUTH_DATA_ID, so the primary key allows at most one auth row unless setId
	 * changes the id.
	 */
	@PrimaryKey
	private int id = AUTH_DATA_ID;
	/**
	 * Left at 0 by the no-arg constructor; the meaning of each value is decided by callers.
	 */
	private int type;
	/**
	 * On any new instance this flag and deviceAssigned start true, and deleted starts false.
	 */
	private boolean shownMyVaughanWelcome = true;
	private boolean deviceAssigned = true;
	private boolean deleted = false;

  public AuthData() {

  }

  public AuthData(int type) {
	    this.type = type;
  }

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isShownMyVaughanWelcome() {
		return shownMyVaughanWelcome;
	}

	public void setShownMyVaughanWelcome(boolean shownMyVaughanWelcome) {
		this.shownMyVaughanWelcome = shownMyVaughanWelcome;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean isDeviceAssigned() {
		return deviceAssigned;
	}

	public void setDeviceAssigned(boolean deviceAssigned) {
		this.deviceAssigned = deviceAssigned;
	}
}
