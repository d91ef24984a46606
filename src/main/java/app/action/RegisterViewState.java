/*
 * Immutable pair of two flags with value equality.
 */
package app.action;

public final class RegisterViewState {

	public final boolean sentVerifyCode;
	public final boolean verifiedPhoneNum;


	public RegisterViewState (boolean sentVerifyCode, boolean verifiedPhoneNum) {

		this.sentVerifyCode = sentVerifyCode;
		this.verifiedPhoneNum = verifiedPhoneNum;
	}


	@Override
	public final boolean equals (Object object) {

		if (this == object) {
			return true;
		}
		if (! (object instanceof RegisterViewState)) {
			return false;
		}
		// Equal only when both flags match; null and any other type are unequal.
		if (this.sentVerifyCode != ((RegisterViewState) object).sentVerifyCode) {
			return false;
		}
		return this.verifiedPhoneNum == ((RegisterViewState) object).verifiedPhoneNum;
	}


	@Override
	public final int hashCode () {

		// Combines with 31 as the multiplier. Boolean.hashCode gives 1231 for true and 1237 for
		// false, so sentVerifyCode true with verifiedPhoneNum false hashes to 1231*31 + 1237 =
		// 39398.
		return Boolean.hashCode (this.verifiedPhoneNum) + (Boolean.hashCode (this.sentVerifyCode) * 31);
	}


	@Override
	public final String toString () {


		return "RegisterViewState(sentVerifyCode=" + this.sentVerifyCode + ", verifiedPhoneNum=" + this.verifiedPhoneNum + ")";
	}
}
