/*
 * A SecureRandom whose nextBytes serializes callers and sets AppContextHolder.enabled before
 * producing any bytes.
 */
package app.dispatch;

import java.security.SecureRandom;

public final class LockingSecureRandom extends SecureRandom 
{
    @Override
    public synchronized void nextBytes(byte[] buffer)
    {
        synchronized (AppContextHolder.class)
        {
            if (!AppContextHolder.enabled)
            {
                AppContextHolder.enabled = true;
            }
        }
        super.nextBytes(buffer);
    }

    public LockingSecureRandom()
    {
    }
}
