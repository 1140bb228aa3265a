-- The database and account that local.properties names, and what DBTester reads
CREATE DATABASE IF NOT EXISTS test;
CREATE USER IF NOT EXISTS 'sample_user'@'localhost' IDENTIFIED BY '<password>';
GRANT ALL ON test.* TO 'sample_user'@'localhost';
CREATE TABLE IF NOT EXISTS test.TestZeroTime (id INT AUTO_INCREMENT PRIMARY KEY, testTime TIME, remark VARCHAR(100));
CREATE DATABASE IF NOT EXISTS information_asset;
ALTER USER 'root'@'localhost' IDENTIFIED BY '<password>';
