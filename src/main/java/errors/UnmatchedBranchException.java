package errors;

/** Thrown when a switch meets a value none of its branches expects (kotlin.NoWhenBranchMatchedException). */
public class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
}
