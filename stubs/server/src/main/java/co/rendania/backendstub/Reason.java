/*
 * Stand-in for the app's backend (the real one can't be had; see README.md, "Backend stand-in").
 * The reason codes it answers with: the numbers and texts of the app's ReasonCodeEnum and
 * RedeemErrorStatus, only those this stand-in uses.
 */
package co.rendania.backendstub;

/** A failure answer: success false, reasonCode and reason from the app's enums. */
enum Reason {
    LoginExpired(1001, "Login Expired."),
    EmailEmpty(2001, "Email empty."),
    PassEmpty(2002, "Pass empty."),
    VerifyCodeEmpty(2004, "VerifyCode Empty."),
    VerifyCodeError(2005, "VerifyCode Error."),
    NicknameEmpty(2006, "Nickname Empty."),
    ThirdUniEmpty(2007, "Third Uni Empty."),
    OptTypeEmpty(2008, "OptType Empty."),
    EmailRegistered(2009, "Email Registered."),
    TokenEmpty(2012, "Token Empty."),
    TokenExpired(2013, "Token Expired."),
    VerifyCodeExpired(2014, "VerifyCode Expired."),
    AuthTokenErrorByGoogle(2019, "Auth Token Error By Google."),
    AuthTokenErrorByWechat(2022, "Auth Token Error By Wechat."),
    DepositGoodsIdEmpty(2027, "Deposit Goods Id Empty."),
    FishNotEnough(2033, "Fish Not Enough."),
    DepositGoodsQuantityEmpty(2035, "Deposit Goods Quantity Empty."),
    DepositVerifyErrorByGoogle(2042, "Deposit Verify Error By Google."),
    DepositVerifyErrorByWechat(2043, "Deposit Verify Error By Wechat."),
    DepositGoodsIdError(2044, "Deposit Goods Id Error."),
    PullNewFailed(2053, "Pull New Failed."),
    EmailInvalid(2054, "Email Invalid."),
    EndTimeEmpty(2063, "End Time Empty."),
    DurationUnEnough(2065, "Duration Un Enough."),
    DurationModCompleted(2067, "Duration Mod Completed."),
    IdempotentLimit(2075, "Idempotent Limit."),
    VersionEmpty(2077, "Version Empty"),
    AlreadyLatestVersion(2078, "Already Latest Version"),
    TokenInvalid(2082, "Token Invalid."),
    FeedbackTopicEmpty(2089, "Feedback Topic Empty."),
    FeedbackLimit(2090, "Feedback Limit."),
    NoDataByEmail(3001, "No data found by email."),
    NoDataById(3002, "No data found by id."),
    JsonOptError(3003, "Json opt error."),
    OssFetchTokenError(4001, "Oss Fetch Token Error."),
    NoDataByCard(3008, "No Data By CardID."),
    CardIsUsed(3009, "Card Is Used."),
    P1VipInActive(2197, "P1 Vip In Active");

    final int code;
    final String text;

    Reason(int code, String text) {
        this.code = code;
        this.text = text;
    }

    Fail fail() {
        return new Fail(this);
    }

    /** Thrown by a handler; the server turns it into the failure envelope. */
    static final class Fail extends RuntimeException {
        final Reason reason;

        Fail(Reason reason) {
            super(reason.text, null, false, false);
            this.reason = reason;
        }
    }
}
